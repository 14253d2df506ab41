/*
 * Reads an optional integer from the first column of the first row of a bound query. It returns
 * null when there is no row or the value is NULL. The statement is released only on finalize, so
 * the same instance can run repeatedly.
 */
package com.cylerix.mobile.android.persistence;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class GetFirstIntegerCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final DealDao_Impl dao;

    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public Object call() throws Exception {
        Integer integer;
        Cursor cursor;
        cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            if(cursor.moveToFirst() && !cursor.isNull(0)) {
                integer = Integer.valueOf(cursor.getInt(0));
            } else {
                integer = null;
            }
        } finally {
            cursor.close();
        }
        return integer;
    }

    public GetFirstIntegerCallable(DealDao_Impl impl, RoomSQLiteQuery query) {
        dao = impl;
        statement = query;
    }

}
