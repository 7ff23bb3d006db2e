/*
 * Stores ImageData records in the Room table image_data_table and reads them back. The constructor
 * builds one insertion adapter holding the INSERT OR REPLACE statement and its column binding, and
 * it shares the database with both operations. insert is a suspending call that runs that adapter
 * inside a transaction. getImagesOrderedByViews is a blocking query that maps every cursor row
 * back into an ImageData, ordered by views from highest to lowest.
 */
package app.image;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.ImageData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ImageDaoImpl implements ImageDataDao {
  /**
   * Database used by the insertion adapter, the insert transaction and the query below.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused on every insert so its SQL is not rebuilt per call.
   */
  public final EntityInsertionAdapter<ImageData> __insertionAdapterOfImageData;

  public ImageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageData = new EntityInsertionAdapter<ImageData>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict SQLite deletes the existing row and inserts this one, so
        // inserting an image again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `image_data_table` (`_id`,`author`,`url`,`title`,`desc`,`likeCounts`,`views`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageData value) {
        // Placeholders are 1-based and follow the column list above. Each nullable string is bound
        // as SQL NULL rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthor());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        // likeCounts and views come from primitive getters, so they have no null branch.
        stmt.bindLong(6, value.getLikeCounts());
        stmt.bindLong(7, value.getViews());
      }
    };
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ImageData image, Continuation<? super Unit> $completion) {
    // The true argument marks the work as transactional. The return value is either Unit or the
    // coroutine suspension marker, following Kotlin's Continuation convention.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfImageData.insert(image);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<ImageData> getImagesOrderedByViews() {
    final String _sql = "SELECT * FROM image_data_table ORDER BY views DESC";
    // The query has no ? placeholders, so it is acquired with zero arguments and must be released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards this blocking read against being called while a coroutine-based transaction is active
    // on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop; a missing column throws here before any
      // row is read.
      final int _cursorIndexOfOObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOObjectAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfOObjectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOObjectTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOObjectDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLikeCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCounts");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<ImageData> _result = new ArrayList<ImageData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageData _item;
        final String _tmpOObjectId;
        // Text columns may hold NULL, so each is checked before getString.
        if (_cursor.isNull(_cursorIndexOfOObjectId)) {
          _tmpOObjectId = null;
        } else {
          _tmpOObjectId = _cursor.getString(_cursorIndexOfOObjectId);
        }
        final String _tmpOObjectAuthor;
        if (_cursor.isNull(_cursorIndexOfOObjectAuthor)) {
          _tmpOObjectAuthor = null;
        } else {
          _tmpOObjectAuthor = _cursor.getString(_cursorIndexOfOObjectAuthor);
        }
        final String _tmpOObjectUrl;
        if (_cursor.isNull(_cursorIndexOfOObjectUrl)) {
          _tmpOObjectUrl = null;
        } else {
          _tmpOObjectUrl = _cursor.getString(_cursorIndexOfOObjectUrl);
        }
        final String _tmpOObjectTitle;
        if (_cursor.isNull(_cursorIndexOfOObjectTitle)) {
          _tmpOObjectTitle = null;
        } else {
          _tmpOObjectTitle = _cursor.getString(_cursorIndexOfOObjectTitle);
        }
        final String _tmpOObjectDesc;
        if (_cursor.isNull(_cursorIndexOfOObjectDesc)) {
          _tmpOObjectDesc = null;
        } else {
          _tmpOObjectDesc = _cursor.getString(_cursorIndexOfOObjectDesc);
        }
        final long _tmpOObjectLikeCounts;
        _tmpOObjectLikeCounts = _cursor.getLong(_cursorIndexOfLikeCounts);
        final long _tmpOObjectViews;
        _tmpOObjectViews = _cursor.getLong(_cursorIndexOfViews);
        // Argument order must match the ImageData constructor: id, author, url, title, desc,
        // likeCounts, views.
        _item = new ImageData(_tmpOObjectId,_tmpOObjectAuthor,_tmpOObjectUrl,_tmpOObjectTitle,_tmpOObjectDesc,_tmpOObjectLikeCounts,_tmpOObjectViews);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception, closing the cursor and then returning the statement for
      // reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
