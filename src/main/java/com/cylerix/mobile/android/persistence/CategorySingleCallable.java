/*
 * Runs a prepared query that is expected to match at most one category and maps its first row,
 * returning null when there is none. The cursor and the pooled query are freed afterwards.
 */
package com.cylerix.mobile.android.persistence;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class CategorySingleCallable implements Callable<Category> {
    private final RoomSQLiteQuery statement;
    private final CategoryDao_Impl dao;

    public CategorySingleCallable(CategoryDao_Impl dao, final  RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Category call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            int rootAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "root_alias");
            int aliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
            int rootTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "root_title");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            Category category = null;
            // Only the first row is read. When several rows share an alias, the query has no ORDER
            // BY, so SQLite decides which row comes first.
            if (cursor.moveToFirst()) {
                category = new Category(cursor.getString(rootAliasIndex), cursor.getString(aliasIndex), cursor.getString(rootTitleIndex), cursor.getString(titleIndex), cursor.getString(imageUrlIndex));
            }
            return category;
        } finally {
            cursor.close();
            // The query goes back to Room's pool here, so this instance cannot be called twice.
            this.statement.release();
        }
    }
}
