package com.cylerix.mobile.android.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;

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
      // handle acquires the statement, binds the customer, runs the update and gives the
      // statement back even when bind or execution throws. An id with no matching row changes
      // nothing and raises no error.
      adapter.handle(customer);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
