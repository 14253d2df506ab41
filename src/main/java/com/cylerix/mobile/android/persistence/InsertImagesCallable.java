/*
 * Writes a list of images through the image DAO's insertion adapter inside a transaction. Success
 * is marked only after all rows are inserted, so an exception on any image makes `endTransaction`
 * roll back the entire batch.
 */
package com.cylerix.mobile.android.persistence;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertImagesCallable implements Callable<Unit> {
  public final List<Image> images;

  public final ImageDao_Impl dao;

  public InsertImagesCallable(final ImageDao_Impl dao, final List<Image> images) {
    this.dao = dao;
    this.images = images;
  }

  @Override
  public Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfImage.insert(images);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
