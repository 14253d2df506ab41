/*
 * Writes a list of cards through the customer DAO's card insertion adapter inside a transaction.
 * `setTransactionSuccessful` runs only after every insert returns, so if any card throws,
 * `endTransaction` in finally rolls back the whole list.
 */
package com.cylerix.mobile.android.persistence;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertCardsCallable implements Callable<Unit> {
  public final List<CardEntity> cards;

  public final CustomerDao_Impl dao;

  public InsertCardsCallable(final CustomerDao_Impl dao, final List<CardEntity> cards) {
    this.dao = dao;
    this.cards = cards;
  }

  @Override
  public Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfCardEntity.insert(cards);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
