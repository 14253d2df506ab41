package com.cylerix.mobile.android.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public final class ServicesAndAmenitiesDao_Impl implements ServicesAndAmenitiesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ServiceAndAmenities> __insertionAdapterOfServiceAndAmenities;

  public ServicesAndAmenitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceAndAmenities = new EntityInsertionAdapter<ServiceAndAmenities>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict, the existing row is replaced instead of the insert failing. The
        // servicesAndAmenities field is written to the service_name column.
        return "INSERT OR REPLACE INTO `services_and_amenities` (`merchant_id`,`service_name`) VALUES (?,?)";
      }

      @Override
      public void bind(FrameworkSQLiteStatement stmt, ServiceAndAmenities value) {
        // Null fields are bound as SQL NULL. Bind indexes 1 and 2 follow the column order in the
        // query above.
        if (value.merchantId == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.merchantId);
        }
        if (value.servicesAndAmenities == null) {
          stmt.mDelegate.bindNull(2);
        } else {
          stmt.mDelegate.bindString(2, value.servicesAndAmenities);
        }
      }
    };
  }
}
