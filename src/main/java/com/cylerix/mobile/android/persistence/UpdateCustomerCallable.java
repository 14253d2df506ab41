package com.cylerix.mobile.android.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the update statement once for one customer inside a transaction.
 */
public class UpdateCustomerCallable implements Callable<Unit> {
  public final CustomerEntity customer;

  public final CustomerDao_Impl dao;

  public UpdateCustomerCallable(final CustomerDao_Impl dao, final CustomerEntity customer) {
    this.dao = dao;
    this.customer = customer;
  }

  @Override
  public Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      final EntityDeletionOrUpdateAdapter<CustomerEntity> adapter = dao.__updateAdapterOfCustomerEntity;
      // The statement goes back to the adapter in finally even when bind or execution throws. An
      // id with no matching row changes nothing and raises no error.
      final FrameworkSQLiteStatement statement = adapter.acquire();
      try {
        adapter.bind(statement, customer);
        statement.executeUpdateDelete();
      } finally {
        adapter.release(statement);
      }
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
