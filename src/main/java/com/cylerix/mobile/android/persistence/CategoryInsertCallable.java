/*
 * Inserts a list of categories through the DAO's insertion adapter inside a transaction, which
 * commits only if every insert succeeds. When it is called inside an open transaction, it nests
 * there and commits only with that transaction.
 */
package com.cylerix.mobile.android.persistence;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class CategoryInsertCallable implements Callable<Unit> {
    private final List<Category> categories;
    private final CategoryDao_Impl dao;

    public CategoryInsertCallable(CategoryDao_Impl dao, List<Category> categories) {
        this.dao = dao;
        this.categories = categories;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfCategory.insert(this.categories);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
