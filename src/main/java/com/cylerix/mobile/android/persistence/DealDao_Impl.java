/*
 * Implements the deal DAO on Room. One insertion adapter binds each Deal into an INSERT OR REPLACE
 * statement. Each read binds a pooled RoomSQLiteQuery and passes it to a callable that walks the
 * cursor. insertDeals and getDealAndMerchant run once as suspending calls, while
 * getDealsAndMerchants returns a Flow that reruns its callable when the watched tables change. The
 * callables reach back through their dao reference for the database and the converters.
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

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DealDao_Impl implements DealDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Deal> __insertionAdapterOfDeal;

  public final DealTypeConverter __dealTypeConverter = new DealTypeConverter();

  public final InstantConverter __instantConverter = new InstantConverter();

  public final MerchantProgramConverter __merchantProgramConverter = new MerchantProgramConverter();

  public DealDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeal = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // bind must fill the placeholders in this column order, 1 for merchant_id through 8 for
        // validEndDate. A row that conflicts on a key is replaced, not rejected.
        return "INSERT OR REPLACE INTO `deals` (`merchant_id`,`dealId`,`image`,`dealTitle`,`type`,`isClaimed`,`validStartDate`,`validEndDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final Deal value = (Deal) o;
        if (value.merchantId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.merchantId);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.image == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.image);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        final String _tmp = value.type != null ? value.type.name() : null;
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Stored as 1 or 0, never bound as NULL.
        final int _tmp_1 = value.isClaimed ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // A date that the converter maps to null binds NULL. The callables turn the stored number
        // back into a date with parse.
        final Long _tmp_2 = __instantConverter.toString(value.validStartDate);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = __instantConverter.toString(value.validEndDate);
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  public Object insertDeals(final List<Deal> deals, final Continuation<? super Unit> continuation) {
    // The callable opens its own transaction, so the list is committed as a whole or not at all.
    return CoroutinesRoom.execute(__db, true, new InsertDealsCallable(this, deals), continuation);
  }

  // Reads one deal with its merchant. A null id binds NULL, which dealId = ? never matches.
  public Object getDealAndMerchant(final String id, final Continuation<? super DealAndMerchant> continuation) {
    final String _sql = "SELECT * FROM deals LEFT JOIN merchants ON merchants.id = deals.merchant_id WHERE deals.dealId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // The callable releases this statement after its single run.
    return CoroutinesRoom.execute(__db, false, new GetDealAndMerchantCallable(this, _statement), continuation);
  }

  // The deals of joined merchants whose deal or merchant title contains the text, read again
  // whenever the deals or merchants table changes. The callable releases the query when it is
  // finalized, so the flow can run it again on every change.
  public Flow<List<DealAndMerchant>> getDealsAndMerchants(final String searchText) {
    // searchText "pizza" gives the pattern '%pizza%', which matches any deal or merchant title
    // containing it, ignoring ASCII case. A % or _ in the text acts as a wildcard. A null
    // searchText makes both patterns NULL, so no row passes. Rows with a NULL validEndDate sort
    // first.
    final String _sql = "SELECT * FROM deals LEFT JOIN merchants ON merchants.id = deals.merchant_id WHERE merchants.isCustomer = 1 AND (deals.dealTitle LIKE '%' || ? || '%' OR merchants.title LIKE '%' || ? || '%') ORDER BY deals.validEndDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (searchText == null) {
      _statement.bindNull(1);
      _statement.bindNull(2);
    } else {
      _statement.bindString(1, searchText);
      _statement.bindString(2, searchText);
    }
    // Only changes to these two tables rerun the query.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"deals", "merchants"}, new GetDealsAndMerchantsCallable(this, _statement));
  }
}
