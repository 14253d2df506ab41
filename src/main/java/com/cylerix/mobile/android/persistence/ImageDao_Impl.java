/*
 * Stores and fetches merchant images in the `images` table through Room. The constructor builds
 * one insert-or-replace adapter, which `InsertImagesCallable` uses through the public fields to
 * write a whole list in a transaction. `getImages` binds a merchant id and maps every matching row
 * to an `Image`. Both paths run through `CoroutinesRoom.execute` and deliver their result to the
 * caller's continuation.
 */
package com.cylerix.mobile.android.persistence;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDao_Impl implements ImageDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Image> __insertionAdapterOfImage;

  public ImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImage = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // A conflicting image row is replaced, not rejected. The column order matches bind indexes
        // 1 to 5.
        return "INSERT OR REPLACE INTO `images` (`merchant_id`,`caption`,`url`,`thumbnailUrl`,`isFeatureImage`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final Image value = (Image) o;
        if (value.merchantId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.merchantId);
        }
        if (value.caption == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.caption);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        if (value.thumbnailUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbnailUrl);
        }
        // The flag is stored as 1 or 0 and read back in `getImages` as nonzero meaning true.
        final int _tmp = value.isFeatureImage ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    new AtomicBoolean(false);
  }

  public Object insertImages(final List<Image> images, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new InsertImagesCallable(this, images), continuation);
  }

  public Object getImages(final String merchantId, final Continuation<? super List<Image>> continuation) {
    final String _sql = "SELECT * FROM images WHERE merchant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null merchant id binds NULL, and `merchant_id = NULL` is never true in SQL, so the query
    // returns an empty list rather than every image.
    if (merchantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, merchantId);
    }
    // The `false` flag runs this read outside a Room transaction, unlike the insert, which passes
    // `true`.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Image>>() {
      @Override
      public List<Image> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfIsFeatureImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatureImage");
          // The list is presized to the row count. With no matching rows the loop never runs and
          // an empty list, not null, is returned.
          final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Image _item;
            final String _tmpMerchantId;
            _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            final boolean _tmpIsFeatureImage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFeatureImage);
            _tmpIsFeatureImage = _tmp != 0;
            _item = new Image(_tmpMerchantId,_tmpCaption,_tmpUrl,_tmpThumbnailUrl,_tmpIsFeatureImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally happens even if building an
          // `Image` throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
