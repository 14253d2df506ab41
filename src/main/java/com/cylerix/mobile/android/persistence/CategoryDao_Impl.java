/*
 * Stores and reads the categories table through Room. The constructor builds an insertion adapter
 * that binds a Category's five string fields, plus a shared DELETE statement, and each public
 * method hands a Callable to CoroutinesRoom.execute to run as a suspending call. Reads bind their
 * parameter into a pooled RoomSQLiteQuery, and CategoryListCallable or CategorySingleCallable
 * releases it. The replace method runs the delete and a CategoryInsertCallable inside one outer
 * transaction; the callables reach the database and adapter through this class's public fields.
 */
package com.cylerix.mobile.android.persistence;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CategoryDao_Impl implements CategoryDao {
    /**
     * Shared with the callable classes, which open their cursors and transactions on it directly.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CategoryDao_Impl(RoomDatabase roomDatabase) {

        this.__db = roomDatabase;
        this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a category whose key matches an existing row overwrite that row
                // instead of failing the batch. Placeholders 1 to 5 follow this column order in
                // bind.
                return "INSERT OR REPLACE INTO `categories` (`root_alias`,`alias`,`root_title`,`title`,`image_url`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement frameworkSQLiteStatement, Category category) {
                SupportSQLiteStatement program = frameworkSQLiteStatement;
                String rootAlias = category.rootAlias;
                if (rootAlias == null) {
                    program.bindNull(1);
                } else {
                    program.bindString(1, rootAlias);
                }
                String alias = category.alias;
                if (alias == null) {
                    program.bindNull(2);
                } else {
                    program.bindString(2, alias);
                }
                String rootTitle = category.rootTitle;
                if (rootTitle == null) {
                    program.bindNull(3);
                } else {
                    program.bindString(3, rootTitle);
                }
                String title = category.title;
                if (title == null) {
                    program.bindNull(4);
                } else {
                    program.bindString(4, title);
                }
                String imageUrl = category.imageUrl;
                if (imageUrl == null) {
                    program.bindNull(5);
                } else {
                    program.bindString(5, imageUrl);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM categories";
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * Categories whose title contains the query; an empty query matches every category.
     */
    public Object getAll(final String query, final Continuation<? super List<Category>> continuation) {
        // The concatenation wraps the query in wildcards, so "cam" matches a title such as
        // "Cameras", because SQLite LIKE ignores ASCII case. A null query makes the pattern NULL
        // and returns no rows, rows with a NULL title never match, and any % or _ in the query
        // acts as a wildcard.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE title LIKE '%' || ? || '%'", 1);
        if (query == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, query);
        }
        // The false flag means no transaction is opened. The callable closes the cursor and
        // releases the statement, so the statement must not be used after this call.
        return CoroutinesRoom.execute(this.__db, false, new CategoryListCallable(this, statement), continuation);
    }

    /**
     * The category with this alias, or null when none has it. A null alias matches no row.
     */
    public Object getByAlias(final String alias, final Continuation<? super Category> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE alias = ?", 1);
        if (alias == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, alias);
        }
        return CoroutinesRoom.execute(this.__db, false, new CategorySingleCallable(this, statement), continuation);
    }

    /**
     * Deletes every category and inserts the new list in one transaction, so readers never see an
     * empty or half-written cache.
     */
    public Object deleteAllAndInsert(final List<Category> categories, final Continuation<? super Unit> continuation) {
        // The true flag makes Room run the block in its transaction context, which keeps other
        // writers out between the delete and the insert.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Calling call() directly runs the insert on this thread. Its own begin/end
                    // pair nests inside the outer transaction, so nothing commits until the outer
                    // one is marked successful.
                    new CategoryInsertCallable(CategoryDao_Impl.this, categories).call();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If setTransactionSuccessful was not reached, ending here rolls back the
                    // delete as well, so a failed insert leaves the previous categories in place.
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }
}
