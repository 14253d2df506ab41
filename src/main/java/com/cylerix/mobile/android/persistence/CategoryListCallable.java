/*
 * Runs a prepared category query, maps every result row to a Category, and then closes the cursor
 * and releases the pooled query, so each instance serves one call.
 */
package com.cylerix.mobile.android.persistence;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CategoryListCallable implements Callable<List<Category>> {

    private final RoomSQLiteQuery statement;
    private final CategoryDao_Impl dao;

    public CategoryListCallable(CategoryDao_Impl dao, final  RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Category> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Column positions are resolved once, before the loop. A missing column throws instead
            // of reading the wrong field.
            int rootAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "root_alias");
            int aliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
            int rootTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "root_title");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            // The list is sized to the row count. Zero rows yield an empty list, never null.
            ArrayList<Category> categories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL column comes back as a null string and passes to the Category unchanged.
                String rootAlias = cursor.getString(rootAliasIndex);
                String alias = cursor.getString(aliasIndex);
                String rootTitle = cursor.getString(rootTitleIndex);
                String title = cursor.getString(titleIndex);
                String imageUrl = cursor.getString(imageUrlIndex);
                categories.add(new Category(rootAlias, alias, rootTitle, title, imageUrl));
            }
            return categories;
        } finally {
            cursor.close();
            // Releasing returns the query to Room's shared pool, so it must happen only once and
            // only after the cursor has been fully read.
            this.statement.release();
        }
    }
}
