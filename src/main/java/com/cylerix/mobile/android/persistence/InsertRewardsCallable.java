/*
 * Writes a list of rewards through the DAO's insertion adapter inside one database transaction.
 * The transaction is marked successful only after the insert returns, and the finally block always
 * ends it, so an insert that throws is rolled back.
 */
package com.cylerix.mobile.android.persistence;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertRewardsCallable implements Callable {
    private final List rewards;
    private final RewardDao_Impl dao;

    public InsertRewardsCallable(RewardDao_Impl rewardsDao, List list) {
        this.dao = rewardsDao;
        this.rewards = list;
    }

    public Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfReward.insert(this.rewards);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
