/*
 * Implements the services-and-amenities DAO. Both the insert and the lookup wrap their work in a
 * Callable that CoroutinesRoom.execute runs, and those callables read this object's public
 * database and insertion-adapter fields. Writes run in a transaction, while the lookup is a plain
 * query by merchant id.
 */
package com.cylerix.mobile.android.persistence;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ServicesAndAmenitiesDao_Impl implements ServicesAndAmenitiesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ServiceAndAmenities> __insertionAdapterOfServiceAndAmenities;

  public ServicesAndAmenitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceAndAmenities = new EntityInsertionAdapter<ServiceAndAmenities>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a unique or primary key replace the
        // existing row rather than throw.
        return "INSERT OR REPLACE INTO `services_and_amenities` (`merchant_id`,`service_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceAndAmenities value) {
        if (value.merchantId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.merchantId);
        }
        // The servicesAndAmenities field is bound to the service_name column at placeholder 2.
        if (value.servicesAndAmenities == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.servicesAndAmenities);
        }
      }
    };
  }

  public Object insertServices(final List<ServiceAndAmenities> items, final Continuation<? super Unit> continuation) {
    // Passing true asks execute for a transaction context, and the callable also begins its own
    // transaction.
    return CoroutinesRoom.execute(__db, true, new InsertServicesAndAmenitiesCallable(this, items), continuation);
  }

  // A null merchantId binds NULL, which matches no row.
  public Object getServicesAndAmenities(final String merchantId, final Continuation<? super List<ServiceAndAmenities>> continuation) {
    // The callable, not this method, releases the statement once it has read the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM services_and_amenities WHERE merchant_id = ?", 1);
    if (merchantId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, merchantId);
    }
    return CoroutinesRoom.execute(__db, false, new QueryServicesAndAmenitiesCallable(this, _statement), continuation);
  }
}
