/*
 * Implements the reward DAO over a Room database. Each public method hands a Callable to
 * CoroutinesRoom.execute, which runs it on behalf of the suspending caller. Those callables read
 * this object's public fields for the database, the insertion adapter and the converters.
 */
package com.cylerix.mobile.android.persistence;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RewardDao_Impl implements RewardDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Reward> __insertionAdapterOfReward;

  public final MerchantProgramConverter __merchantProgramConverter = new MerchantProgramConverter();

  public final InstantConverter __instantConverter = new InstantConverter();

  public RewardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReward = new EntityInsertionAdapter<Reward>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a reward that clashes with an existing row on a unique or
        // primary key replace that row instead of failing.
        return "INSERT OR REPLACE INTO `rewards` (`merchant_id`,`name`,`spotsRequired`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reward value) {
        // Placeholders are 1-based and follow the column order in the INSERT; a null string binds
        // as SQL NULL.
        if (value.merchantId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.merchantId);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.spotsRequired);
      }
    };
    new AtomicBoolean(false);
  }

  public Object insertRewards(final List<Reward> items, final Continuation<? super Unit> continuation) {
    // Passing true asks execute for a transaction context, and the callable also opens its own
    // transaction.
    return CoroutinesRoom.execute(__db, true, new InsertRewardsCallable(this, items), continuation);
  }

  // A null id binds NULL, which matches no row.
  public Object getRewardAndMerchant(final String id, final Continuation<? super RewardAndMerchant> continuation) {
    // The id argument is compared with rewards.name. The LEFT JOIN keeps the reward row even when
    // no merchant matches, leaving the merchant columns NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rewards LEFT JOIN merchants ON merchants.id = rewards.merchant_id WHERE rewards.name = ?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Passing false runs this read-only query without a transaction. The callable releases
    // _statement once it has read the cursor.
    return CoroutinesRoom.execute(__db, false, new QueryRewardAndMerchantCallable(this, _statement), continuation);
  }
}
