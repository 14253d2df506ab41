package com.cylerix.mobile.android.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for the `categories` table. The callables reach the database and the insertion adapter
 * directly through these public fields.
 */
public final class CategoryDao_Impl implements CategoryDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

    public CategoryDao_Impl(RoomDatabase roomDatabase) {

        this.__db = roomDatabase;
        this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces any row that conflicts on a unique or primary key
                // instead of failing. The placeholder order here fixes the bind indexes used in
                // bind().
                return "INSERT OR REPLACE INTO `categories` (`root_alias`,`alias`,`root_title`,`title`,`image_url`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement frameworkSQLiteStatement, Category category) {
                // The statement must be a FrameworkSQLiteProgram, or this cast throws
                // ClassCastException.
                FrameworkSQLiteProgram program = (FrameworkSQLiteProgram) frameworkSQLiteStatement;
                String rootAlias = category.rootAlias;
                // Bind indexes are 1-based and match the column order in createQuery. A null field
                // is bound as SQL NULL rather than passed to bindString.
                if (rootAlias == null) {
                    program.mDelegate.bindNull(1);
                } else {
                    program.mDelegate.bindString(1, rootAlias);
                }
                String alias = category.alias;
                if (alias == null) {
                    program.mDelegate.bindNull(2);
                } else {
                    program.mDelegate.bindString(2, alias);
                }
                String rootTitle = category.rootTitle;
                if (rootTitle == null) {
                    program.mDelegate.bindNull(3);
                } else {
                    program.mDelegate.bindString(3, rootTitle);
                }
                String title = category.title;
                if (title == null) {
                    program.mDelegate.bindNull(4);
                } else {
                    program.mDelegate.bindString(4, title);
                }
                String imageUrl = category.imageUrl;
                if (imageUrl == null) {
                    program.mDelegate.bindNull(5);
                } else {
                    program.mDelegate.bindString(5, imageUrl);
                }
            }
        };
        new AtomicBoolean(false);
    }
}
