/*
 * Maps customer and card records between entity objects and the `customers` and `cards` SQLite
 * tables through Room. The constructor builds three statement adapters once: an insert-or-replace
 * for customers, an insert-or-replace for cards, and an update keyed by id. Each adapter holds its
 * SQL and binds each entity field to a numbered placeholder. The separate callable classes reach
 * into these public adapter fields and the database handle to run writes in a transaction. Each
 * public method hands its work to `CoroutinesRoom.execute` with the caller's continuation, so the
 * result arrives through the coroutine. The read path turns the first row back into a
 * `CustomerEntity`, converting integer flags and date text back to booleans and `LocalDate`.
 */
package com.cylerix.mobile.android.persistence;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  // Shared by every adapter and by the callables, which use it to begin, mark and end their
  // transactions.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CustomerEntity> __insertionAdapterOfCustomerEntity;

  public final EntityInsertionAdapter<CardEntity> __insertionAdapterOfCardEntity;

  public final EntityDeletionOrUpdateAdapter<CustomerEntity> __updateAdapterOfCustomerEntity;

  public final LocalDateConverter __localDateConverter = new LocalDateConverter();

  public CustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row with a conflicting key and writes the new one, so
        // inserting an existing customer overwrites all 13 columns. The column order here must
        // match bind indexes 1 to 13 below.
        return "INSERT OR REPLACE INTO `customers` (`id`,`email`,`full_name`,`developer_mode`,`pin`,`zip_code`,`phone`,`birthday`,`is_log_exceptions`,`facebook_profile_id`,`card_code`,`card_token`,`is_password_set`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        // Each nullable field binds SQL NULL rather than a string, so an absent value reads back
        // as null through `getString`.
        final CustomerEntity value = (CustomerEntity) o;
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.email == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.email);
        }
        if (value.fullName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fullName);
        }
        // The primitive flag has no null case: it is written as 1 or 0 into the `developer_mode`
        // column and read back as nonzero meaning true.
        final int _tmp = value.engineeringOptionsEnabled ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.pin == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.pin);
        }
        if (value.zipCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.zipCode);
        }
        if (value.phone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.phone);
        }
        // The birthday is stored as `LocalDate.toString` text. For example, the date 7 April 1990
        // becomes "1990-04-07", which `getCurrentCustomer` parses back with `LocalDate.parse`.
        final String _tmp_1 = value.birthday == null ? null : value.birthday.toString();
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // This keeps three states: null binds NULL, true binds 1 and false binds 0, so a read can
        // tell an unset value from false.
        final Integer _tmp_2 = value.isLogExceptions == null ? null : (value.isLogExceptions ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        if (value.facebookProfileId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.facebookProfileId);
        }
        if (value.cardCode == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.cardCode.longValue());
        }
        if (value.cardToken == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.cardToken);
        }
        final int _tmp_3 = value.isPasswordSet ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
      }
    };
    this.__insertionAdapterOfCardEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Replaces any conflicting card row. The four columns line up with bind indexes 1 to 4.
        return "INSERT OR REPLACE INTO `cards` (`customer_id`,`code`,`token`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final CardEntity value = (CardEntity) o;
        if (value.customerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.customerId);
        }
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.token);
        }
        if (value.status == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.status);
        }
      }
    };
    this.__updateAdapterOfCustomerEntity = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // All 13 columns are set, and the row is chosen by the WHERE `id` placeholder. With OR
        // REPLACE, new values that clash with another row's unique key replace that row instead of
        // failing the update.
        return "UPDATE OR REPLACE `customers` SET `id` = ?,`email` = ?,`full_name` = ?,`developer_mode` = ?,`pin` = ?,`zip_code` = ?,`phone` = ?,`birthday` = ?,`is_log_exceptions` = ?,`facebook_profile_id` = ?,`card_code` = ?,`card_token` = ?,`is_password_set` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final CustomerEntity value = (CustomerEntity) o;
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.email == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.email);
        }
        if (value.fullName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fullName);
        }
        final int _tmp = value.engineeringOptionsEnabled ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.pin == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.pin);
        }
        if (value.zipCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.zipCode);
        }
        if (value.phone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.phone);
        }
        final String _tmp_1 = value.birthday == null ? null : value.birthday.toString();
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final Integer _tmp_2 = value.isLogExceptions == null ? null : (value.isLogExceptions ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        if (value.facebookProfileId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.facebookProfileId);
        }
        if (value.cardCode == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.cardCode.longValue());
        }
        if (value.cardToken == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.cardToken);
        }
        final int _tmp_3 = value.isPasswordSet ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        // Placeholder 14 repeats the same id that placeholder 1 writes, so the update targets the
        // row whose id equals the entity's id and leaves it unchanged. A null id gives `WHERE id =
        // NULL`, which matches no row.
        if (value.id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.id);
        }
      }
    };
    new AtomicBoolean(false);
  }

  // Each write runs its callable through the coroutine helper inside a transaction.
  public Object insertCustomer(final CustomerEntity customer, final Continuation<? super Unit> continuation) {
    // The `true` flag is Room's in-transaction flag for writes; the read in `getCurrentCustomer`
    // passes false.
    return CoroutinesRoom.execute(__db, true, new InsertCustomerCallable(this, customer), continuation);
  }

  public Object updateCards(final List<CardEntity> cards, final Continuation<? super Unit> continuation) {
    // The cards go through the insert-or-replace adapter, so new cards are added and any card with
    // a conflicting key is overwritten.
    return CoroutinesRoom.execute(__db, true, new InsertCardsCallable(this, cards), continuation);
  }

  public Object updateCustomer(final CustomerEntity customer, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new UpdateCustomerCallable(this, customer), continuation);
  }

  public Object getCurrentCustomer(final Continuation<? super CustomerEntity> continuation) {
    // LIMIT 1 has no ORDER BY, so when several customers are stored, SQLite decides which row is
    // returned.
    final String _sql = "SELECT * FROM customers LIMIT 1";
    // The statement takes zero arguments because the SQL has no placeholders. It is acquired here,
    // outside the callable, and released in the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<CustomerEntity>() {
      @Override
      public CustomerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read.
          // `getColumnIndexOrThrow` fails if the table lacks one of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfEngineeringOptionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "developer_mode");
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfLogExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "is_log_exceptions");
          final int _cursorIndexOfFacebookProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_profile_id");
          final int _cursorIndexOfCardCode = CursorUtil.getColumnIndexOrThrow(_cursor, "card_code");
          final int _cursorIndexOfCardToken = CursorUtil.getColumnIndexOrThrow(_cursor, "card_token");
          final int _cursorIndexOfIsPasswordSet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_password_set");
          final CustomerEntity _result;
          // When the table is empty, `moveToFirst` returns false and the method yields null rather
          // than throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final boolean _tmpEngineeringOptionsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEngineeringOptionsEnabled);
            _tmpEngineeringOptionsEnabled = _tmp != 0;
            final String _tmpPin;
            _tmpPin = _cursor.getString(_cursorIndexOfPin);
            final String _tmpZipCode;
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            LocalDate _tmpBirthday;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfBirthday);
            if (_tmp_1 != null) {
              try {
                _tmpBirthday = LocalDate.parse(_tmp_1);
              } catch (DateTimeParseException e) {
                // Older values may have been stored with a time part
                _tmpBirthday = LocalDate.parse(_tmp_1, DateTimeFormatter.ISO_DATE_TIME);
              }
            } else {
              _tmpBirthday = null;
            }
            final Boolean _tmpLogExceptions;
            final Integer _tmp_2;
            // `getInt` cannot report NULL, so the explicit `isNull` check is what keeps an unset
            // flag as null instead of turning it into false.
            if (_cursor.isNull(_cursorIndexOfLogExceptions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfLogExceptions);
            }
            _tmpLogExceptions = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpFacebookProfileId;
            _tmpFacebookProfileId = _cursor.getString(_cursorIndexOfFacebookProfileId);
            final Integer _tmpCardCode;
            // The same NULL check keeps a missing card code as null instead of 0.
            if (_cursor.isNull(_cursorIndexOfCardCode)) {
              _tmpCardCode = null;
            } else {
              _tmpCardCode = _cursor.getInt(_cursorIndexOfCardCode);
            }
            final String _tmpCardToken;
            _tmpCardToken = _cursor.getString(_cursorIndexOfCardToken);
            final boolean _tmpIsPasswordSet;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPasswordSet);
            _tmpIsPasswordSet = _tmp_3 != 0;
            _result = new CustomerEntity(_tmpId,_tmpEmail,_tmpFullName,_tmpEngineeringOptionsEnabled,_tmpPin,_tmpZipCode,_tmpPhone,_tmpBirthday,_tmpLogExceptions,_tmpFacebookProfileId,_tmpCardCode,_tmpCardToken,_tmpIsPasswordSet);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally happens even if
          // mapping a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
