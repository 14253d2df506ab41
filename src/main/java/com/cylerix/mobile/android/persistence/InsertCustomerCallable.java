/*
 * Writes one customer through the DAO's insert-or-replace adapter inside a transaction. The
 * transaction is marked successful only after the insert returns, so a failed insert leaves
 * `endTransaction` to roll everything back.
 */
package com.cylerix.mobile.android.persistence;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertCustomerCallable implements Callable<Unit> {
  public final CustomerEntity customer;

  public final CustomerDao_Impl dao;

  public InsertCustomerCallable(final CustomerDao_Impl dao, final CustomerEntity customer) {
    this.dao = dao;
    this.customer = customer;
  }

  @Override
  public Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfCustomerEntity.insert(customer);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
