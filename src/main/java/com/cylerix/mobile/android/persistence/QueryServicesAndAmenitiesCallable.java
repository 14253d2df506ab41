/*
 * Runs a prepared services query and maps each returned row to a ServiceAndAmenities built from
 * its merchant_id and service_name columns. When no row matches, the result is an empty list, not
 * null. The cursor is closed and the statement released in finally, even if reading throws.
 */
package com.cylerix.mobile.android.persistence;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class QueryServicesAndAmenitiesCallable implements Callable {
    private final RoomSQLiteQuery statement;
    private final ServicesAndAmenitiesDao_Impl dao;

    public QueryServicesAndAmenitiesCallable(ServicesAndAmenitiesDao_Impl tagsDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = tagsDao;
        this.statement = roomSQLiteQuery;
    }

    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            int merchantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchant_id");
            int serviceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "service_name");
            // Capacity is set to the row count so the list does not need to grow while rows are
            // added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new ServiceAndAmenities(cursor.getString(merchantIdIndex), cursor.getString(serviceNameIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
