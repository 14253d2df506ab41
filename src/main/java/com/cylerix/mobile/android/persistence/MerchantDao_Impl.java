/*
 * Stores and reads merchant rows in a Room SQLite database and assembles them with their deals and
 * rewards. Writes go through a replacing insert adapter and two shared statements, each run inside
 * its own transaction on Room's coroutine executor, while three inherited bulk-insert methods are
 * each wrapped in one transaction. Reads map each cursor row column by column into a Merchant,
 * using the program, instant and deal-type converters held as fields. Queries that return deals or
 * rewards first collect merchant ids from the cursor, then call the two relationship fetchers,
 * which fill per-id lists with follow-up IN queries before the results are built from the rewound
 * cursor.
 */
package com.cylerix.mobile.android.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cylerix.consumer.domain.deal.DealType;
import com.cylerix.mobile.android.responses.MerchantResponse;
import com.cylerix.mobile.android.responses.MySpotsResponse;
import com.cylerix.mobile.android.responses.SearchResponse;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements MerchantDao's abstract queries against the database passed to the constructor; every
 * field is final and built once, so one instance handles all calls.
 */
@SuppressWarnings("unchecked")
public final class MerchantDao_Impl extends MerchantDao {
  /**
   * Database handle every query runs through; it also owns the transactions begun and ended in
   * this class.
   */
  public final RoomDatabase __db;

  /**
   * Binds all thirty merchant columns for the INSERT OR REPLACE used by insertAll.
   */
  public final EntityInsertionAdapter<Merchant> __insertionAdapterOfMerchant;

  /**
   * Reusable UPDATE that flags one merchant as a customer; each use must acquire it and release it
   * afterwards so the same compiled statement can be handed to the next caller.
   */
  public final SharedSQLiteStatement __preparedStmtOfJoinMerchant;

  /**
   * Reusable DELETE for the whole merchants table, acquired and released per call in the same way.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Turns the stored program text back into a Merchant.Program when rows are read; writes store
   * the enum name directly instead.
   */
  public final MerchantProgramConverter __merchantProgramConverter = new MerchantProgramConverter();

  /**
   * Converts lastSwiped and the deal validity dates between Instant and the Long stored in the
   * database, in both directions.
   */
  public final InstantConverter __instantConverter = new InstantConverter();

  /**
   * Turns the stored deal type text into a DealType inside the deals relationship fetcher.
   */
  public final DealTypeConverter __dealTypeConverter = new DealTypeConverter();

  /**
   * Passes the database to MerchantDao and keeps it, then builds the insert adapter and the two
   * shared statements against that same database so their writes join its transactions.
   */
  public MerchantDao_Impl(@NonNull final AppDatabase __db) {
    super(__db);
    this.__db = __db;
    // The adapter supplies the SQL and a bind routine; Room calls bind once for each entity handed
    // to insert.
    this.__insertionAdapterOfMerchant = new EntityInsertionAdapter<Merchant>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique or primary key is
        // removed and the new row written in full, so every column, isCustomer included, takes the
        // incoming value.
        return "INSERT OR REPLACE INTO `merchants` (`id`,`logo`,`title`,`categoryName`,`categoryAlias`,`categoryRootAlias`,`categoryImageUrl`,`program`,`address`,`street`,`city`,`region`,`country`,`postalCode`,`phone`,`web`,`bookNowUrl`,`facebook`,`twitter`,`spotsEarned`,`isBirthdayEligible`,`lastSwiped`,`isCustomer`,`latitude`,`longitude`,`story`,`numberOfReviews`,`rating`,`numberOfDeals`,`oloAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Merchant value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.logo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.logo);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.categoryName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.categoryName);
        }
        if (value.categoryAlias == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.categoryAlias);
        }
        if (value.categoryRootAlias == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.categoryRootAlias);
        }
        if (value.categoryImageUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.categoryImageUrl);
        }
        // The program is stored by its enum name
        final Merchant.Program _tmpProgramValue = value.program;
        // A null program stores NULL, which the read path later hands to the program converter as
        // a null string.
        final String _tmp = _tmpProgramValue != null ? _tmpProgramValue.name() : null;
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.address == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.address);
        }
        if (value.street == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.street);
        }
        if (value.city == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.city);
        }
        if (value.region == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.region);
        }
        if (value.country == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.country);
        }
        if (value.postalCode == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.postalCode);
        }
        if (value.phone == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.phone);
        }
        if (value.web == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.web);
        }
        if (value.bookNowUrl == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.bookNowUrl);
        }
        if (value.facebook == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.facebook);
        }
        if (value.twitter == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.twitter);
        }
        // Primitive int and double fields can't be null, so they are bound directly with no null
        // branch.
        stmt.bindLong(20, value.spotsEarned);
        // Booleans are stored as 1 or 0; the readers treat any non-zero value as true, so true
        // round-trips as 1 and false as 0.
        final int _tmp_1 = value.isBirthdayEligible ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        // The converter's toString yields a Long, not text; a null result is stored as NULL rather
        // than as 0.
        final Long _tmp_2 = __instantConverter.toString(value.lastSwiped);
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_2);
        }
        final int _tmp_3 = value.isCustomer ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        // Coordinates are stored as doubles; search compares them against strict bounds.
        stmt.bindDouble(24, value.latitude);
        stmt.bindDouble(25, value.longitude);
        if (value.story == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.story);
        }
        stmt.bindLong(27, value.numberOfReviews);
        stmt.bindDouble(28, value.rating);
        stmt.bindLong(29, value.numberOfDeals);
        final int _tmp_4 = value.oloAvailable ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
      }
    };
    new AtomicBoolean(false);
    // Sets only isCustomer and leaves every other column as it is; it changes no row when no
    // merchant has the given id.
    this.__preparedStmtOfJoinMerchant = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE merchants SET isCustomer = 1 WHERE id = ?";
        return _query;
      }
    };
    // Removes every merchant row, with no WHERE clause; the statement itself names only the
    // merchants table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM merchants";
        return _query;
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  /**
   * Writes the whole array in one transaction: if any row fails, endTransaction runs without
   * setTransactionSuccessful and every row of this call is rolled back. The true flag asks Room to
   * run the callable in its transaction context.
   */
  @Override
  public Object insertAll(final Merchant[] merchant,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each array element is bound through the adapter's bind and executed; an empty array
          // writes nothing and still commits.
          __insertionAdapterOfMerchant.insert(merchant);
          // Marks the transaction for commit; it sits after the insert so an exception from the
          // insert skips it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction always runs, committing if the transaction was marked successful and
          // rolling back otherwise.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Flags a single merchant as a customer by id, inside its own transaction. A later insertAll of
   * the same merchant with isCustomer false replaces the row and clears the flag again.
   */
  @Override
  public Object joinMerchant(final String merchantId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared statement, which must be paired with the release in the
        // finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfJoinMerchant.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and id = NULL is never true in SQL, so nothing is updated.
        if (merchantId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, merchantId);
        }
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded; the caller only learns that the call finished.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, on both the normal and the exception path.
          __preparedStmtOfJoinMerchant.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties the merchants table in one transaction and returns how many rows were removed, for
   * example 12 when twelve merchants were stored and 0 on an already empty table.
   */
  @Override
  public Object deleteAll(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports the affected row count, which is boxed into the Integer
          // the suspend function resumes with.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Looks up one merchant by id without a transaction, since it is a single SELECT with no
   * follow-up queries. Returns null when no row matches; if several rows matched, only the first
   * would be mapped.
   */
  @Override
  public Object getMerchant(final String merchantId,
      final Continuation<? super Merchant> continuation) {
    final String _sql = "SELECT * FROM merchants WHERE id = ?";
    // The query object and its one bound argument are prepared before the callable runs and
    // released in its finally block, so this callable is meant to run once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; id = NULL matches nothing, so the result is null.
    if (merchantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, merchantId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Merchant>() {
      @Override
      @Nullable
      public Merchant call() throws Exception {
        // The cursor is read once with moveToFirst, unlike the relation queries below, which
        // rewind it for a second pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query; getColumnIndexOrThrow throws if
          // the result lacks a column, so a renamed column surfaces as an exception rather than as
          // wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryAlias");
          final int _cursorIndexOfCategoryRootAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRootAlias");
          final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImageUrl");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
          final int _cursorIndexOfBookNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNowUrl");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfSpotsEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "spotsEarned");
          final int _cursorIndexOfIsBirthdayEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "isBirthdayEligible");
          final int _cursorIndexOfLastSwiped = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSwiped");
          final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStory = CursorUtil.getColumnIndexOrThrow(_cursor, "story");
          final int _cursorIndexOfNumberOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfReviews");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfNumberOfDeals = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfDeals");
          final int _cursorIndexOfOloAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "oloAvailable");
          final Merchant _result;
          // Only the first row is used; an empty cursor leaves the result null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final String _tmpCategoryAlias;
            _tmpCategoryAlias = _cursor.getString(_cursorIndexOfCategoryAlias);
            final String _tmpCategoryRootAlias;
            _tmpCategoryRootAlias = _cursor.getString(_cursorIndexOfCategoryRootAlias);
            final String _tmpCategoryImageUrl;
            _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
            final Merchant.Program _tmpProgram;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProgram);
            // The program text goes through the converter, which receives null when the column is
            // NULL.
            _tmpProgram = __merchantProgramConverter.parse(_tmp);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpWeb;
            _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
            final String _tmpBookNowUrl;
            _tmpBookNowUrl = _cursor.getString(_cursorIndexOfBookNowUrl);
            final String _tmpFacebook;
            _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
            final String _tmpTwitter;
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
            final int _tmpSpotsEarned;
            _tmpSpotsEarned = _cursor.getInt(_cursorIndexOfSpotsEarned);
            final boolean _tmpIsBirthdayEligible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBirthdayEligible);
            // Any non-zero integer reads as true, matching the 1 or 0 written by the adapter.
            _tmpIsBirthdayEligible = _tmp_1 != 0;
            final Instant _tmpLastSwiped;
            final Long _tmp_2;
            // The NULL check runs before getLong so that a missing lastSwiped reaches the
            // converter as null instead of as a number.
            if (_cursor.isNull(_cursorIndexOfLastSwiped)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastSwiped);
            }
            _tmpLastSwiped = __instantConverter.parse(_tmp_2);
            final boolean _tmpIsCustomer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomer);
            _tmpIsCustomer = _tmp_3 != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpStory;
            _tmpStory = _cursor.getString(_cursorIndexOfStory);
            final int _tmpNumberOfReviews;
            _tmpNumberOfReviews = _cursor.getInt(_cursorIndexOfNumberOfReviews);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            final int _tmpNumberOfDeals;
            _tmpNumberOfDeals = _cursor.getInt(_cursorIndexOfNumberOfDeals);
            final boolean _tmpOloAvailable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOloAvailable);
            _tmpOloAvailable = _tmp_4 != 0;
            // Constructor arguments follow the table's column order; a reordered Merchant
            // constructor must be matched here and in the other three readers below.
            _result = new Merchant(_tmpId,_tmpLogo,_tmpTitle,_tmpCategoryName,_tmpCategoryAlias,_tmpCategoryRootAlias,_tmpCategoryImageUrl,_tmpProgram,_tmpAddress,_tmpStreet,_tmpCity,_tmpRegion,_tmpCountry,_tmpPostalCode,_tmpPhone,_tmpWeb,_tmpBookNowUrl,_tmpFacebook,_tmpTwitter,_tmpSpotsEarned,_tmpIsBirthdayEligible,_tmpLastSwiped,_tmpIsCustomer,_tmpLatitude,_tmpLongitude,_tmpStory,_tmpNumberOfReviews,_tmpRating,_tmpNumberOfDeals,_tmpOloAvailable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the query object are freed even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Loads one merchant together with its deals and rewards. The joins give one cursor row per
   * deal-reward pair, yet only the merchant columns are read from it; the lists themselves come
   * from the two relationship fetchers. Everything runs in one transaction so the merchant row and
   * the follow-up deal and reward queries read the same data.
   */
  @Override
  public Object getMerchantWithDealsAndRewards(final String merchantId,
      final Continuation<? super MerchantWithDealsAndRewards> continuation) {
    // Example: a merchant with 2 deals and 3 rewards yields 2 × 3 = 6 rows; one with neither
    // yields 1 row whose deal and reward columns are NULL; an unknown id yields no rows.
    final String _sql = "SELECT * FROM merchants m \n"
            + "        LEFT JOIN deals d ON m.id = d.merchant_id \n"
            + "        LEFT JOIN rewards r ON r.merchant_id = m.id \n"
            + "        WHERE m.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (merchantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, merchantId);
    }
    return CoroutinesRoom.execute(__db, true, new Callable<MerchantWithDealsAndRewards>() {
      @Override
      @Nullable
      public MerchantWithDealsAndRewards call() throws Exception {
        // The transaction begins before the query and is marked successful only after all mapping,
        // keeping the three reads together.
        __db.beginTransaction();
        try {
          // The cursor is read twice, first for keys and then for the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryAlias");
            final int _cursorIndexOfCategoryRootAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRootAlias");
            final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImageUrl");
            final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
            final int _cursorIndexOfBookNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNowUrl");
            final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
            final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
            final int _cursorIndexOfSpotsEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "spotsEarned");
            final int _cursorIndexOfIsBirthdayEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "isBirthdayEligible");
            final int _cursorIndexOfLastSwiped = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSwiped");
            final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfStory = CursorUtil.getColumnIndexOrThrow(_cursor, "story");
            final int _cursorIndexOfNumberOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfReviews");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfNumberOfDeals = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfDeals");
            final int _cursorIndexOfOloAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "oloAvailable");
            // Both maps are keyed by merchant id and start with an empty list per id; the fetchers
            // append into these same list objects.
            final ArrayMap<String, ArrayList<Deal>> _collectionDeals = new ArrayMap<String, ArrayList<Deal>>();
            final ArrayMap<String, ArrayList<Reward>> _collectionRewards = new ArrayMap<String, ArrayList<Reward>>();
            // The first pass only gathers keys. In the 6-row example every row carries the same
            // id, so each map ends with one key and one empty list.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_collectionDeals.get(_tmpKey) == null) {
                _collectionDeals.put(_tmpKey, new ArrayList<Deal>());
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              if (_collectionRewards.get(_tmpKey_1) == null) {
                _collectionRewards.put(_tmpKey_1, new ArrayList<Reward>());
              }
            }
            // Rewinds to before the first row so the cursor can be read again after the fetchers
            // run.
            _cursor.moveToPosition(-1);
            // Fetches run before the result is built so the lists are already filled when they are
            // wrapped into the result.
            __fetchRelationshipdealsAscomCylerixMobileAndroidPersistenceDeal(_collectionDeals);
            __fetchRelationshiprewardsAscomCylerixMobileAndroidPersistenceReward(_collectionRewards);
            final MerchantWithDealsAndRewards _result;
            // Only the first row becomes the result; the other joined rows repeat the same
            // merchant columns.
            if(_cursor.moveToFirst()) {
              final Merchant _tmpMerchant;
              // The merchant is null only when every merchant column is NULL; a Merchant is built
              // whenever any one of them, such as id, holds a value.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryAlias) && _cursor.isNull(_cursorIndexOfCategoryRootAlias) && _cursor.isNull(_cursorIndexOfCategoryImageUrl) && _cursor.isNull(_cursorIndexOfProgram) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfBookNowUrl) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfSpotsEarned) && _cursor.isNull(_cursorIndexOfIsBirthdayEligible) && _cursor.isNull(_cursorIndexOfLastSwiped) && _cursor.isNull(_cursorIndexOfIsCustomer) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfStory) && _cursor.isNull(_cursorIndexOfNumberOfReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumberOfDeals) && _cursor.isNull(_cursorIndexOfOloAvailable))) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                final String _tmpCategoryAlias;
                _tmpCategoryAlias = _cursor.getString(_cursorIndexOfCategoryAlias);
                final String _tmpCategoryRootAlias;
                _tmpCategoryRootAlias = _cursor.getString(_cursorIndexOfCategoryRootAlias);
                final String _tmpCategoryImageUrl;
                _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
                final Merchant.Program _tmpProgram;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProgram);
                _tmpProgram = __merchantProgramConverter.parse(_tmp);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                final String _tmpStreet;
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpRegion;
                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final String _tmpPostalCode;
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpWeb;
                _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
                final String _tmpBookNowUrl;
                _tmpBookNowUrl = _cursor.getString(_cursorIndexOfBookNowUrl);
                final String _tmpFacebook;
                _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                final String _tmpTwitter;
                _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
                final int _tmpSpotsEarned;
                _tmpSpotsEarned = _cursor.getInt(_cursorIndexOfSpotsEarned);
                final boolean _tmpIsBirthdayEligible;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBirthdayEligible);
                _tmpIsBirthdayEligible = _tmp_1 != 0;
                final Instant _tmpLastSwiped;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLastSwiped)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfLastSwiped);
                }
                _tmpLastSwiped = __instantConverter.parse(_tmp_2);
                final boolean _tmpIsCustomer;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomer);
                _tmpIsCustomer = _tmp_3 != 0;
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final String _tmpStory;
                _tmpStory = _cursor.getString(_cursorIndexOfStory);
                final int _tmpNumberOfReviews;
                _tmpNumberOfReviews = _cursor.getInt(_cursorIndexOfNumberOfReviews);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final int _tmpNumberOfDeals;
                _tmpNumberOfDeals = _cursor.getInt(_cursorIndexOfNumberOfDeals);
                final boolean _tmpOloAvailable;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfOloAvailable);
                _tmpOloAvailable = _tmp_4 != 0;
                _tmpMerchant = new Merchant(_tmpId,_tmpLogo,_tmpTitle,_tmpCategoryName,_tmpCategoryAlias,_tmpCategoryRootAlias,_tmpCategoryImageUrl,_tmpProgram,_tmpAddress,_tmpStreet,_tmpCity,_tmpRegion,_tmpCountry,_tmpPostalCode,_tmpPhone,_tmpWeb,_tmpBookNowUrl,_tmpFacebook,_tmpTwitter,_tmpSpotsEarned,_tmpIsBirthdayEligible,_tmpLastSwiped,_tmpIsCustomer,_tmpLatitude,_tmpLongitude,_tmpStory,_tmpNumberOfReviews,_tmpRating,_tmpNumberOfDeals,_tmpOloAvailable);
              }  else  {
                _tmpMerchant = null;
              }
              final ArrayList<Deal> _tmpDealsCollection;
              final String _tmpKey_2;
              // The id is read again from the first row to find the list the fetcher filled for
              // it.
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              _tmpDealsCollection = _collectionDeals.get(_tmpKey_2);
              // A missing map entry falls back to a new empty list, so the result never holds a
              // null deal list.
              final ArrayList<Deal> _tmpDealsCollection_1 = _tmpDealsCollection != null ? _tmpDealsCollection : new ArrayList<Deal>();
              final ArrayList<Reward> _tmpRewardsCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpRewardsCollection = _collectionRewards.get(_tmpKey_3);
              // Same fallback for rewards, so both lists are non-null even for a merchant with
              // neither deals nor rewards.
              final ArrayList<Reward> _tmpRewardsCollection_1 = _tmpRewardsCollection != null ? _tmpRewardsCollection : new ArrayList<Reward>();
              // Pairs the possibly null merchant with its deal and reward lists.
              _result = new MerchantWithDealsAndRewards(_tmpMerchant,_tmpDealsCollection_1,_tmpRewardsCollection_1);
            } else {
              _result = null;
            }
            // Commit is marked only after the result is fully built; an exception during mapping
            // rolls the read transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction after the inner finally has closed the cursor and released the
          // query.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that runs the query, then re-runs it and emits a fresh list whenever the
   * merchants or rewards table changes, listing customer merchants whose title contains the search
   * text, each with a count of its rewards.
   */
  @Override
  public Flow<List<MerchantsAndRewards>> getMyMerchantsAndRewards(final String title) {
    // COUNT(r.merchant_id) counts only matched reward rows: a merchant with 3 rewards gets 3,
    // while one with none still appears through the LEFT JOIN with a NULL reward row and gets 0.
    // GROUP BY m.id folds the joined rows back to one per merchant, and an empty title makes the
    // first test true so the LIKE filter is skipped.
    final String _sql = "SELECT m.*, COUNT(r.merchant_id) AS numberOfRewards FROM merchants m\n"
            + "        LEFT JOIN rewards r ON r.merchant_id = m.id\n"
            + "        WHERE m.isCustomer = 1\n"
            + "        AND (? = '' OR m.title LIKE '%'||?||'%')\n"
            + "        GROUP BY m.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same title fills both placeholders, once for the empty test and once inside the LIKE
    // pattern.
    _statement.bindString(_argIndex, title);
    _argIndex = 2;
    _statement.bindString(_argIndex, title);
    // The table names tell Room which changes trigger a re-run; a query that also read the deals
    // table would need that name listed here to stay current.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"merchants","rewards"}, new Callable<List<MerchantsAndRewards>>() {
      @Override
      @NonNull
      public List<MerchantsAndRewards> call() throws Exception {
        // Each run of the callable opens and closes its own transaction around the single query.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryAlias");
            final int _cursorIndexOfCategoryRootAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRootAlias");
            final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImageUrl");
            final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
            final int _cursorIndexOfBookNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNowUrl");
            final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
            final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
            final int _cursorIndexOfSpotsEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "spotsEarned");
            final int _cursorIndexOfIsBirthdayEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "isBirthdayEligible");
            final int _cursorIndexOfLastSwiped = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSwiped");
            final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfStory = CursorUtil.getColumnIndexOrThrow(_cursor, "story");
            final int _cursorIndexOfNumberOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfReviews");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfNumberOfDeals = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfDeals");
            final int _cursorIndexOfOloAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "oloAvailable");
            // numberOfRewards comes from the COUNT alias rather than from a merchants column.
            final int _cursorIndexOfNumberOfRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfRewards");
            // The list is pre-sized to the row count, one entry per grouped merchant.
            final List<MerchantsAndRewards> _result = new ArrayList<MerchantsAndRewards>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final MerchantsAndRewards _item;
              final Merchant _tmpMerchant;
              // Same all-NULL test as the other readers; with merchants as the left table, each
              // grouped row carries the merchant's own columns.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryAlias) && _cursor.isNull(_cursorIndexOfCategoryRootAlias) && _cursor.isNull(_cursorIndexOfCategoryImageUrl) && _cursor.isNull(_cursorIndexOfProgram) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfBookNowUrl) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfSpotsEarned) && _cursor.isNull(_cursorIndexOfIsBirthdayEligible) && _cursor.isNull(_cursorIndexOfLastSwiped) && _cursor.isNull(_cursorIndexOfIsCustomer) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfStory) && _cursor.isNull(_cursorIndexOfNumberOfReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumberOfDeals) && _cursor.isNull(_cursorIndexOfOloAvailable))) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                final String _tmpCategoryAlias;
                _tmpCategoryAlias = _cursor.getString(_cursorIndexOfCategoryAlias);
                final String _tmpCategoryRootAlias;
                _tmpCategoryRootAlias = _cursor.getString(_cursorIndexOfCategoryRootAlias);
                final String _tmpCategoryImageUrl;
                _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
                final Merchant.Program _tmpProgram;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProgram);
                _tmpProgram = __merchantProgramConverter.parse(_tmp);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                final String _tmpStreet;
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpRegion;
                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final String _tmpPostalCode;
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpWeb;
                _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
                final String _tmpBookNowUrl;
                _tmpBookNowUrl = _cursor.getString(_cursorIndexOfBookNowUrl);
                final String _tmpFacebook;
                _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                final String _tmpTwitter;
                _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
                final int _tmpSpotsEarned;
                _tmpSpotsEarned = _cursor.getInt(_cursorIndexOfSpotsEarned);
                final boolean _tmpIsBirthdayEligible;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBirthdayEligible);
                _tmpIsBirthdayEligible = _tmp_1 != 0;
                final Instant _tmpLastSwiped;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLastSwiped)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfLastSwiped);
                }
                _tmpLastSwiped = __instantConverter.parse(_tmp_2);
                final boolean _tmpIsCustomer;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomer);
                _tmpIsCustomer = _tmp_3 != 0;
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final String _tmpStory;
                _tmpStory = _cursor.getString(_cursorIndexOfStory);
                final int _tmpNumberOfReviews;
                _tmpNumberOfReviews = _cursor.getInt(_cursorIndexOfNumberOfReviews);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final int _tmpNumberOfDeals;
                _tmpNumberOfDeals = _cursor.getInt(_cursorIndexOfNumberOfDeals);
                final boolean _tmpOloAvailable;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfOloAvailable);
                _tmpOloAvailable = _tmp_4 != 0;
                _tmpMerchant = new Merchant(_tmpId,_tmpLogo,_tmpTitle,_tmpCategoryName,_tmpCategoryAlias,_tmpCategoryRootAlias,_tmpCategoryImageUrl,_tmpProgram,_tmpAddress,_tmpStreet,_tmpCity,_tmpRegion,_tmpCountry,_tmpPostalCode,_tmpPhone,_tmpWeb,_tmpBookNowUrl,_tmpFacebook,_tmpTwitter,_tmpSpotsEarned,_tmpIsBirthdayEligible,_tmpLastSwiped,_tmpIsCustomer,_tmpLatitude,_tmpLongitude,_tmpStory,_tmpNumberOfReviews,_tmpRating,_tmpNumberOfDeals,_tmpOloAvailable);
              }  else  {
                _tmpMerchant = null;
              }
              final Integer _tmpNumberOfRewards;
              // numberOfRewards is an Integer so a NULL column maps to null rather than 0; the
              // COUNT itself yields 0 for a merchant with no rewards.
              if (_cursor.isNull(_cursorIndexOfNumberOfRewards)) {
                _tmpNumberOfRewards = null;
              } else {
                _tmpNumberOfRewards = _cursor.getInt(_cursorIndexOfNumberOfRewards);
              }
              _item = new MerchantsAndRewards(_tmpMerchant,_tmpNumberOfRewards);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the query object stays alive because the Flow calls
            // this callable again after every table change.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the query object only when the callable is garbage-collected, since releasing it
      // after each run would discard the bound title needed by the next emission.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs MerchantDao's own insertMerchant body inside withTransaction, so the database writes it
   * makes commit together or, if it throws, roll back together.
   */
  @Override
  public Object insertMerchant(final MerchantResponse merchantResponse,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // MerchantDao_Impl.super selects the inherited body; calling insertMerchant without it
        // would re-enter this override and recurse.
        return MerchantDao_Impl.super.insertMerchant(merchantResponse, __cont);
      }
    }, continuation);
  }

  /**
   * Same wrapping as insertMerchant, applied to the inherited insertSpots with a MySpotsResponse.
   */
  @Override
  public Object insertSpots(final MySpotsResponse mySpotsResponse,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return MerchantDao_Impl.super.insertSpots(mySpotsResponse, __cont);
      }
    }, continuation);
  }

  /**
   * Same wrapping for the inherited insertSearchResults; if that body calls insertAll, its begin
   * and end nest inside the outer transaction, so nothing commits until the whole body finishes.
   */
  @Override
  public Object insertSearchResults(final SearchResponse searchResponse,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return MerchantDao_Impl.super.insertSearchResults(searchResponse, __cont);
      }
    }, continuation);
  }

  /**
   * Finds merchants inside a latitude/longitude box, optionally filtered by title substring and
   * root category, each with its deals. The join to deals only multiplies rows before GROUP BY
   * folds them back to one per merchant; the deal lists are filled by the relationship fetcher,
   * not from the joined columns.
   */
  @Override
  public Object search(final double latitudeMax, final double longitudeMax,
      final double latitudeMin, final double longitudeMin, final String title,
      final String category,
      final Continuation<? super List<MerchantWithDeals>> continuation) {
    // Bounds are strict: with latitudes 40 to 41 and longitudes -74 to -73, a merchant at 40.5,
    // -73.5 matches, but one at exactly 40.0 does not. Title is a LIKE substring match, while
    // category must equal categoryRootAlias exactly.
    final String _sql = "SELECT * FROM merchants m\n"
            + "        LEFT JOIN deals d ON m.id = d.merchant_id \n"
            + "        WHERE m.latitude < ? AND m.latitude > ? AND m.longitude > ? AND m.longitude < ?\n"
            + "        AND (? IS NULL OR m.title LIKE '%' || ? || '%') \n"
            + "        AND (? IS NULL OR categoryRootAlias = ?)\n"
            + "        GROUP BY m.id\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // Placeholder order is max latitude, min latitude, min longitude, max longitude, which differs
    // from the parameter order, so each value is bound to the comparison it belongs to.
    _statement.bindDouble(_argIndex, latitudeMax);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, latitudeMin);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, longitudeMin);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, longitudeMax);
    _argIndex = 5;
    // Title fills placeholders 5 and 6 and category 7 and 8; a null binds NULL in both, so the IS
    // NULL test passes and that filter drops out.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 6;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 7;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 8;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    return CoroutinesRoom.execute(__db, true, new Callable<List<MerchantWithDeals>>() {
      @Override
      @NonNull
      public List<MerchantWithDeals> call() throws Exception {
        // One transaction covers the main query and the deal fetch so both read the same data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryAlias");
            final int _cursorIndexOfCategoryRootAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRootAlias");
            final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImageUrl");
            final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
            final int _cursorIndexOfBookNowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNowUrl");
            final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
            final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
            final int _cursorIndexOfSpotsEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "spotsEarned");
            final int _cursorIndexOfIsBirthdayEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "isBirthdayEligible");
            final int _cursorIndexOfLastSwiped = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSwiped");
            final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfStory = CursorUtil.getColumnIndexOrThrow(_cursor, "story");
            final int _cursorIndexOfNumberOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfReviews");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfNumberOfDeals = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfDeals");
            final int _cursorIndexOfOloAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "oloAvailable");
            // One key per merchant id with an empty list; the null check keeps the first list if
            // an id repeats.
            final ArrayMap<String, ArrayList<Deal>> _collectionDeals = new ArrayMap<String, ArrayList<Deal>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_collectionDeals.get(_tmpKey) == null) {
                _collectionDeals.put(_tmpKey, new ArrayList<Deal>());
              }
            }
            // Rewinds so the second loop sees every row from the start.
            _cursor.moveToPosition(-1);
            // Fills the deal lists in place before any MerchantWithDeals is created.
            __fetchRelationshipdealsAscomCylerixMobileAndroidPersistenceDeal(_collectionDeals);
            // One MerchantWithDeals per cursor row, so the list size equals the grouped row count;
            // a box with no merchants gives an empty list, not null.
            final List<MerchantWithDeals> _result = new ArrayList<MerchantWithDeals>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final MerchantWithDeals _item;
              final Merchant _tmpMerchant;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryAlias) && _cursor.isNull(_cursorIndexOfCategoryRootAlias) && _cursor.isNull(_cursorIndexOfCategoryImageUrl) && _cursor.isNull(_cursorIndexOfProgram) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWeb) && _cursor.isNull(_cursorIndexOfBookNowUrl) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfSpotsEarned) && _cursor.isNull(_cursorIndexOfIsBirthdayEligible) && _cursor.isNull(_cursorIndexOfLastSwiped) && _cursor.isNull(_cursorIndexOfIsCustomer) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfStory) && _cursor.isNull(_cursorIndexOfNumberOfReviews) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfNumberOfDeals) && _cursor.isNull(_cursorIndexOfOloAvailable))) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                final String _tmpCategoryAlias;
                _tmpCategoryAlias = _cursor.getString(_cursorIndexOfCategoryAlias);
                final String _tmpCategoryRootAlias;
                _tmpCategoryRootAlias = _cursor.getString(_cursorIndexOfCategoryRootAlias);
                final String _tmpCategoryImageUrl;
                _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
                final Merchant.Program _tmpProgram;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProgram);
                _tmpProgram = __merchantProgramConverter.parse(_tmp);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                final String _tmpStreet;
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpRegion;
                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final String _tmpPostalCode;
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpWeb;
                _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
                final String _tmpBookNowUrl;
                _tmpBookNowUrl = _cursor.getString(_cursorIndexOfBookNowUrl);
                final String _tmpFacebook;
                _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                final String _tmpTwitter;
                _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
                final int _tmpSpotsEarned;
                _tmpSpotsEarned = _cursor.getInt(_cursorIndexOfSpotsEarned);
                final boolean _tmpIsBirthdayEligible;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBirthdayEligible);
                _tmpIsBirthdayEligible = _tmp_1 != 0;
                final Instant _tmpLastSwiped;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLastSwiped)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfLastSwiped);
                }
                _tmpLastSwiped = __instantConverter.parse(_tmp_2);
                final boolean _tmpIsCustomer;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomer);
                _tmpIsCustomer = _tmp_3 != 0;
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final String _tmpStory;
                _tmpStory = _cursor.getString(_cursorIndexOfStory);
                final int _tmpNumberOfReviews;
                _tmpNumberOfReviews = _cursor.getInt(_cursorIndexOfNumberOfReviews);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final int _tmpNumberOfDeals;
                _tmpNumberOfDeals = _cursor.getInt(_cursorIndexOfNumberOfDeals);
                final boolean _tmpOloAvailable;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfOloAvailable);
                _tmpOloAvailable = _tmp_4 != 0;
                _tmpMerchant = new Merchant(_tmpId,_tmpLogo,_tmpTitle,_tmpCategoryName,_tmpCategoryAlias,_tmpCategoryRootAlias,_tmpCategoryImageUrl,_tmpProgram,_tmpAddress,_tmpStreet,_tmpCity,_tmpRegion,_tmpCountry,_tmpPostalCode,_tmpPhone,_tmpWeb,_tmpBookNowUrl,_tmpFacebook,_tmpTwitter,_tmpSpotsEarned,_tmpIsBirthdayEligible,_tmpLastSwiped,_tmpIsCustomer,_tmpLatitude,_tmpLongitude,_tmpStory,_tmpNumberOfReviews,_tmpRating,_tmpNumberOfDeals,_tmpOloAvailable);
              }  else  {
                _tmpMerchant = null;
              }
              final ArrayList<Deal> _tmpDealsCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpDealsCollection = _collectionDeals.get(_tmpKey_1);
              // Falls back to an empty list so every item holds a non-null deal list.
              final ArrayList<Deal> _tmpDealsCollection_1 = _tmpDealsCollection != null ? _tmpDealsCollection : new ArrayList<Deal>();
              _item = new MerchantWithDeals(_tmpMerchant,_tmpDealsCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Releasing here makes the query single-use, unlike the Flow query above.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Fills each list in the map with the deals whose merchant_id equals that list's key. It changes
   * the caller's lists in place and returns nothing; rows for keys not in the map are skipped.
   * Both callers run it inside their open transaction.
   */
  public final void __fetchRelationshipdealsAscomCylerixMobileAndroidPersistenceDeal(
      @NonNull final ArrayMap<String, ArrayList<Deal>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means no merchants were read, so no query is issued.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Maps larger than the bind-parameter limit are split, because each key takes one placeholder
    // in the IN list. With a limit of 999 and 2,100 keys, for example, the calls get 999, 999 and
    // then 102 keys.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in batches that stay within the bind parameter limit
      ArrayMap<String, ArrayList<Deal>> _tmpInnerMap = new ArrayMap<String, ArrayList<Deal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the map by index; the chunk holds the same list objects, so deals
        // added in the recursive call land in the caller's map too.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once, then a fresh map starts the next chunk.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdealsAscomCylerixMobileAndroidPersistenceDeal(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Deal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The last partial chunk, if any, is fetched after the loop.
      if (_tmpIndex > 0) {
        __fetchRelationshipdealsAscomCylerixMobileAndroidPersistenceDeal(_tmpInnerMap);
      }
      // Returns so the oversized map itself is never queried in one statement.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `merchant_id`,`dealId`,`image`,`dealTitle`,`type`,`isClaimed`,`validStartDate`,`validEndDate` FROM `deals` WHERE `merchant_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one comma-separated placeholder per key; three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, as the IN list holds the only placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order; a null key binds NULL, which no IN comparison matches, so
    // its list stays empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a merchant_id column no row could be assigned to a list, so the method returns and
      // leaves the lists as they were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "merchant_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each column index is -1 when absent, in which case the field gets null, false or 0 instead
      // of being read.
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndex(_cursor, "merchant_id");
      final int _cursorIndexOfDealId = CursorUtil.getColumnIndex(_cursor, "dealId");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
      final int _cursorIndexOfDealTitle = CursorUtil.getColumnIndex(_cursor, "dealTitle");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfIsClaimed = CursorUtil.getColumnIndex(_cursor, "isClaimed");
      final int _cursorIndexOfValidStartDate = CursorUtil.getColumnIndex(_cursor, "validStartDate");
      final int _cursorIndexOfValidEndDate = CursorUtil.getColumnIndex(_cursor, "validEndDate");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // The key picks the target list; rows whose key has no list in this map are skipped by the
        // null check.
        final ArrayList<Deal> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Deal _item_1;
          final String _tmpMerchantId;
          if (_cursorIndexOfMerchantId == -1) {
            _tmpMerchantId = null;
          } else {
            _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
          }
          final String _tmpDealId;
          if (_cursorIndexOfDealId == -1) {
            _tmpDealId = null;
          } else {
            _tmpDealId = _cursor.getString(_cursorIndexOfDealId);
          }
          final String _tmpImage;
          if (_cursorIndexOfImage == -1) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final String _tmpDealTitle;
          if (_cursorIndexOfDealTitle == -1) {
            _tmpDealTitle = null;
          } else {
            _tmpDealTitle = _cursor.getString(_cursorIndexOfDealTitle);
          }
          final DealType _tmpType;
          if (_cursorIndexOfType == -1) {
            _tmpType = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            // Deal type text is turned into a DealType by the converter.
            _tmpType = __dealTypeConverter.parse(_tmp);
          }
          final boolean _tmpIsClaimed;
          if (_cursorIndexOfIsClaimed == -1) {
            _tmpIsClaimed = false;
          } else {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsClaimed);
            _tmpIsClaimed = _tmp_1 != 0;
          }
          final Instant _tmpValidStartDate;
          if (_cursorIndexOfValidStartDate == -1) {
            _tmpValidStartDate = null;
          } else {
            final Long _tmp_2;
            // NULL dates reach the converter as null, the same way lastSwiped is read.
            if (_cursor.isNull(_cursorIndexOfValidStartDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfValidStartDate);
            }
            _tmpValidStartDate = __instantConverter.parse(_tmp_2);
          }
          final Instant _tmpValidEndDate;
          if (_cursorIndexOfValidEndDate == -1) {
            _tmpValidEndDate = null;
          } else {
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfValidEndDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfValidEndDate);
            }
            _tmpValidEndDate = __instantConverter.parse(_tmp_3);
          }
          _item_1 = new Deal(_tmpMerchantId,_tmpDealId,_tmpImage,_tmpDealTitle,_tmpType,_tmpIsClaimed,_tmpValidStartDate,_tmpValidEndDate);
          // Deals are appended in cursor order; no ORDER BY is given, so the list order is
          // whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when mapping a row throws.
      _cursor.close();
    }
  }

  /**
   * Works like the deal fetcher, filling each merchant id's list with rows from the rewards table;
   * in this class it is called only by getMerchantWithDealsAndRewards.
   */
  public final void __fetchRelationshiprewardsAscomCylerixMobileAndroidPersistenceReward(
      @NonNull final ArrayMap<String, ArrayList<Reward>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same chunking rule as for deals: over the limit, the map is split into sub-maps holding the
    // same reward lists, and each is fetched recursively.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in batches that stay within the bind parameter limit
      ArrayMap<String, ArrayList<Reward>> _tmpInnerMap = new ArrayMap<String, ArrayList<Reward>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiprewardsAscomCylerixMobileAndroidPersistenceReward(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Reward>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiprewardsAscomCylerixMobileAndroidPersistenceReward(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `merchant_id`,`name`,`spotsRequired` FROM `rewards` WHERE `merchant_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per merchant id; two ids give IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null keys bind NULL and so receive no rewards.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns with the lists untouched when the result has no merchant_id column.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "merchant_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndex(_cursor, "merchant_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      // A missing spotsRequired column yields 0, and a missing name yields null.
      final int _cursorIndexOfSpotsRequired = CursorUtil.getColumnIndex(_cursor, "spotsRequired");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose merchant id is not a key here are skipped.
        final ArrayList<Reward> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Reward _item_1;
          final String _tmpMerchantId;
          if (_cursorIndexOfMerchantId == -1) {
            _tmpMerchantId = null;
          } else {
            _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpSpotsRequired;
          if (_cursorIndexOfSpotsRequired == -1) {
            _tmpSpotsRequired = 0;
          } else {
            _tmpSpotsRequired = _cursor.getInt(_cursorIndexOfSpotsRequired);
          }
          _item_1 = new Reward(_tmpMerchantId,_tmpName,_tmpSpotsRequired);
          // Rewards are appended in the order SQLite returns them, with no ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
