/*
 * Writes a list of deals through the DAO's insertion adapter inside one transaction, committing
 * only if every insert succeeds. It returns Unit to the suspending caller.
 */
package com.cylerix.mobile.android.persistence;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertDealsCallable implements Callable {
    public final List deals;
    public final DealDao_Impl dao;

    public InsertDealsCallable(DealDao_Impl impl, List list) {
        dao = impl;
        deals = list;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfDeal.insert(deals);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }

}
