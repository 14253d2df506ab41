package com.cylerix.mobile.android.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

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
        // On a key conflict, INSERT OR REPLACE overwrites the existing row instead of failing. The
        // column order here fixes bind indexes 1 to 3 below.
        return "INSERT OR REPLACE INTO `rewards` (`merchant_id`,`name`,`spotsRequired`) VALUES (?,?,?)";
      }

      @Override
      public void bind(FrameworkSQLiteStatement stmt, Reward value) {
        // Null strings are bound as SQL NULL. spotsRequired is a primitive, so it is always bound
        // as a number.
        if (value.merchantId == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.merchantId);
        }
        if (value.name == null) {
          stmt.mDelegate.bindNull(2);
        } else {
          stmt.mDelegate.bindString(2, value.name);
        }
        stmt.mDelegate.bindLong(3, value.spotsRequired);
      }
    };
    new AtomicBoolean(false);
  }
}
