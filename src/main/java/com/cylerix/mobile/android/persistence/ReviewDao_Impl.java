/*
 * Reads and writes a merchant's reviews and per-site review summaries in a RoomDatabase, turning
 * Review and ReviewSite objects into statement parameters and cursor rows back into objects. Two
 * insertion adapters built in the constructor hold the INSERT OR REPLACE statements and the
 * per-field binding, and the insert methods hand whole collections to them inside a transaction.
 * Every read binds the merchant id into a RoomSQLiteQuery, runs it through the shared __db and
 * maps rows by column name. Review rows go through readReviews for both the paged source and the
 * limited query. Suspending methods return through a Continuation via CoroutinesRoom or
 * withTransaction.
 */
package com.cylerix.mobile.android.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room implementation of ReviewDao for the reviews and review_sites tables. The column names in
 * each INSERT and every getColumnIndexOrThrow lookup follow the schema's CREATE statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReviewDao_Impl implements ReviewDao {
  // Shared by both insertion adapters, every query and the paged data sources, so all reads and
  // transactions go through this one database.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Review> __insertionAdapterOfReview;

  public final EntityInsertionAdapter<ReviewSite> __insertionAdapterOfReviewSite;

  public ReviewDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each adapter keeps the statement built from createQuery and reuses it for every row it
    // inserts, calling bind before each execution.
    this.__insertionAdapterOfReview = new EntityInsertionAdapter<Review>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A review whose id is already stored replaces the old row. Placeholders 1 to 9 follow
        // this column order.
        return "INSERT OR REPLACE INTO `reviews` (`merchant_id`,`id`,`author`,`date`,`link`,`rating`,`ratingText`,`review`,`site`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Review value) {
        // Each index must match the placeholder position in createQuery. Swapping two text fields
        // would store their values in the wrong columns without any error. A null field is written
        // as SQL NULL rather than as a string.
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
        if (value.author == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.author);
        }
        if (value.date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.date);
        }
        if (value.link == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.link);
        }
        // rating has no null branch and is read back with getInt in readReviews, so it is stored
        // as an integer: a rating of 4 binds as 4.
        stmt.bindLong(6, value.rating);
        if (value.ratingText == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ratingText);
        }
        if (value.review == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.review);
        }
        if (value.site == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.site);
        }
      }
    };
    this.__insertionAdapterOfReviewSite = new EntityInsertionAdapter<ReviewSite>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A site already stored for the merchant under the same name is replaced.
        return "INSERT OR REPLACE INTO `review_sites` (`merchant_id`,`name`,`rating`,`number_of_reviews`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ReviewSite value) {
        // The same null handling as for reviews applies to the two text fields, and positions 1 to
        // 4 follow the column order in createQuery.
        if (value.merchantId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.merchantId);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // Unlike a review's integer rating, a site's rating is a double, so an average such as 4.5
        // keeps its fraction. numberOfReviews is read back with getInt.
        stmt.bindDouble(3, value.rating);
        stmt.bindLong(4, value.numberOfReviews);
      }
    };
  }

  /**
   * The merchant's reviews as pages read with LIMIT and OFFSET. The data source is invalidated,
   * and the paged list reloaded, whenever the reviews table changes.
   */
  @Override
  public DataSource.Factory<Integer, Review> getPagedReviews(final String merchantId) {
    // A null merchantId is bound as NULL. In SQL, merchant_id = NULL is never true, so a null id
    // matches no rows.
    final String _sql = "SELECT * FROM reviews WHERE merchant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (merchantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, merchantId);
    }
    // Every data source this factory creates shares the one bound _statement, so each reload after
    // an invalidation runs the same query with the same merchant id.
    return new DataSource.Factory<Integer, Review>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<Review> create() {
        return new LimitOffsetDataSource<Review>(__db, _statement, false, true, "reviews") {
          @Override
          @NonNull
          protected List<Review> convertRows(@NonNull final Cursor cursor) {
            // Rows of each page are mapped by the same readReviews that getReviewsPeak uses, so
            // both paths build identical Review objects.
            return readReviews(cursor);
          }
        };
      }
    };
  }

  /**
   * At most peak reviews of the merchant, read outside a transaction.
   */
  @Override
  public Object getReviewsPeak(final String merchantId, final int peak,
      final Continuation<? super List<Review>> continuation) {
    // SQLite treats a negative LIMIT as no limit. A peak of 0 gives an empty list, and a peak of 5
    // with 3 stored reviews gives those 3.
    final String _sql = "SELECT * FROM reviews WHERE merchant_id = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (merchantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, merchantId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, peak);
    // false runs the callable as a plain query rather than in a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Review>>() {
      @Override
      @NonNull
      public List<Review> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readReviews(_cursor);
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even when
          // readReviews throws, for example on a missing column.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The number of stored reviews of the merchant; 0 when there are none.
   */
  @Override
  public Object getCount(final String merchantId, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(1) FROM reviews WHERE merchant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (merchantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, merchantId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(1) always yields one row, so the 0 branch only covers a cursor with no rows. A
          // merchant with 3 reviews gives a single row holding 3, and a null merchantId gives 0
          // because no row matches.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertReviews(final Collection<Review> reviews,
      final Continuation<? super Unit> continuation) {
    // true sends the callable through Room's transaction path; the begin and end calls below open
    // and close the transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole collection is written in one transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReview.insert(reviews);
          // Success is marked only after every row is inserted. If insert throws, this line is
          // skipped and endTransaction rolls back the rows already written, so part of a
          // collection is never committed. An empty collection commits with no rows.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the interface's body, which writes the reviews and then the sites, in one suspending
   * transaction, so both commit or roll back together.
   */
  @Override
  public Object insertReviewsAndSites(final Collection<Review> reviews,
      final Collection<ReviewSite> reviewSites, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The interface body receives this DAO as its receiver and the transaction's continuation
        // __cont instead of the caller's, so its suspending writes run inside the transaction that
        // withTransaction opened.
        return ReviewDao.DefaultImpls.insertReviewsAndSites(ReviewDao_Impl.this, reviews, reviewSites, __cont);
      }
    }, continuation);
  }

  @Override
  public Object getReviewSites(final String merchantId,
      final Continuation<? super List<ReviewSite>> continuation) {
    final String _sql = "SELECT * FROM review_sites WHERE merchant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (merchantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, merchantId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<ReviewSite>>() {
      @Override
      @NonNull
      public List<ReviewSite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws if
          // the table lacks a column, instead of reading from a wrong index.
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfNumberOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_reviews");
          // getCount sizes the list up front. The cursor starts before its first row, so
          // moveToNext visits each row exactly once and an empty result gives an empty list.
          final List<ReviewSite> _result = new ArrayList<ReviewSite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReviewSite _item;
            final String _tmpMerchantId;
            _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final int _tmpNumberOfReviews;
            _tmpNumberOfReviews = _cursor.getInt(_cursorIndexOfNumberOfReviews);
            // The constructor arguments follow ReviewSite's parameter order; a swap of merchantId
            // and name would compile but mix the two values.
            _item = new ReviewSite(_tmpMerchantId, _tmpName, _tmpRating, _tmpNumberOfReviews);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSites(final Collection<ReviewSite> siteReviews,
      final Continuation<? super Unit> continuation) {
    // Same pattern as insertReviews: either all sites commit in one transaction, or none do if an
    // insert fails.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReviewSite.insert(siteReviews);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Maps every row of a reviews cursor, looking the columns up by name once before the loop.
   */
  public List<Review> readReviews(final Cursor _cursor) {
    // The cursor is not closed here; its caller owns it, as the finally block in getReviewsPeak
    // shows.
    final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
    final int _cursorIndexOfRatingText = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingText");
    final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
    final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
    final List<Review> _result = new ArrayList<Review>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Review _item;
      final String _tmpMerchantId;
      _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      final String _tmpAuthor;
      _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
      final String _tmpDate;
      _tmpDate = _cursor.getString(_cursorIndexOfDate);
      final String _tmpLink;
      _tmpLink = _cursor.getString(_cursorIndexOfLink);
      final int _tmpRating;
      _tmpRating = _cursor.getInt(_cursorIndexOfRating);
      final String _tmpRatingText;
      _tmpRatingText = _cursor.getString(_cursorIndexOfRatingText);
      final String _tmpReview;
      _tmpReview = _cursor.getString(_cursorIndexOfReview);
      final String _tmpSite;
      _tmpSite = _cursor.getString(_cursorIndexOfSite);
      // The argument order must follow Review's constructor. rating is the only int; the other
      // eight values are strings that may be null when the column holds NULL.
      _item = new Review(_tmpMerchantId, _tmpId, _tmpAuthor, _tmpDate, _tmpLink, _tmpRating, _tmpRatingText, _tmpReview, _tmpSite);
      _result.add(_item);
    }
    return _result;
  }
}
