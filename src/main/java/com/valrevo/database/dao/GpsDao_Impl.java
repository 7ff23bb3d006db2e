/*
 * Keeps GPS point rows for a user and device in the SQLite table DBGpsBean through Room, and turns
 * them back into DBGpsBean objects. Insert, update and delete each bind one bean to a prebuilt
 * statement inside a transaction. updateDeviceId moves rows that have no user yet to a user and
 * device. Two queries select rows either by time range or by updateTag 0, and copy each cursor row
 * into a new bean.
 */
package com.valrevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valrevo.database.entities.DBGpsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GpsDao_Impl implements GpsDao {
  // Every write below calls begin, then setTransactionSuccessful, then endTransaction in a finally
  // block on this database, so a statement that throws ends the transaction without the success
  // mark and its change is rolled back.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBGpsBean> __insertionAdapterOfDBGpsBean;

  private final EntityDeletionOrUpdateAdapter<DBGpsBean> __deletionAdapterOfDBGpsBean;

  private final EntityDeletionOrUpdateAdapter<DBGpsBean> __updateAdapterOfDBGpsBean;

  // acquire hands out this compiled statement and release must hand it back, so updateDeviceId
  // releases it in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceId;

  public GpsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBGpsBean = new EntityInsertionAdapter<DBGpsBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so a bean with id 0 does not write the
        // literal key 0. Any other id is used as given, and OR REPLACE overwrites a row that
        // conflicts with it.
        return "INSERT OR REPLACE INTO `DBGpsBean` (`id`,`userId`,`device_id`,`time`,`strTime`,`lng`,`lat`,`updateTag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGpsBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getDevice_id());
        stmt.bindLong(4, value.getTime());
        // strTime is the only object-typed column, so it alone needs a null branch; bindString
        // does not take null.
        if (value.getStrTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStrTime());
        }
        stmt.bindDouble(6, value.getLng());
        stmt.bindDouble(7, value.getLat());
        stmt.bindLong(8, value.getUpdateTag());
      }
    };
    this.__deletionAdapterOfDBGpsBean = new EntityDeletionOrUpdateAdapter<DBGpsBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DBGpsBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGpsBean value) {
        // Only the id is bound, so the bean's other fields play no part in choosing the deleted
        // row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDBGpsBean = new EntityDeletionOrUpdateAdapter<DBGpsBean>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 8 take the new values and 9 finds the row. Both the id value and the
        // lookup come from getId, so the id column is written back with its own value.
        return "UPDATE OR REPLACE `DBGpsBean` SET `id` = ?,`userId` = ?,`device_id` = ?,`time` = ?,`strTime` = ?,`lng` = ?,`lat` = ?,`updateTag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGpsBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getDevice_id());
        stmt.bindLong(4, value.getTime());
        if (value.getStrTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStrTime());
        }
        stmt.bindDouble(6, value.getLng());
        stmt.bindDouble(7, value.getLat());
        stmt.bindLong(8, value.getUpdateTag());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfUpdateDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose userId is still 0 and whose device_id equals the old value change. For
        // example, updateDeviceId(5, 42, 7) turns a row with userId 0 and device 5 into userId 42
        // and device 7, and leaves a row with userId 3 and device 5 as it is.
        final String _query = "UPDATE DBGpsBean SET userId = ?, device_id=? WHERE userId = 0 AND device_id=?";
        return _query;
      }
    };
  }

  // No converters are needed, since every column maps straight to a long, int, double or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(DBGpsBean gpsBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBGpsBean.insert(gpsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DBGpsBean gpsBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean whose id matches no row leaves the table unchanged and raises no error.
      __deletionAdapterOfDBGpsBean.handle(gpsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DBGpsBean gpsBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBGpsBean.handle(gpsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDeviceId(long oldDeviceId, long userId, long device_id) {
    __db.assertNotSuspendingTransaction();
    // The binds follow the placeholder order in the SQL, not the order of the method's parameters:
    // oldDeviceId is the first argument but goes to placeholder 3.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceId.acquire();
    _stmt.bindLong(1, userId);
    _stmt.bindLong(2, device_id);
    _stmt.bindLong(3, oldDeviceId);
    __db.beginTransaction();
    try {
      // The result is the number of rows changed, which is 0 when no row has userId 0 with the old
      // device id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back only after the transaction ends, so it is reused for the next call
      // whether the update succeeded or threw.
      __preparedStmtOfUpdateDeviceId.release(_stmt);
    }
  }

  @Override
  public List<DBGpsBean> getData(long userId, long device_id, long startTime, long endTime) {
    // Both time bounds are inclusive: with startTime 100 and endTime 200, rows with time 100 and
    // 200 are both returned. There is no ORDER BY, so rows come back in whatever order SQLite
    // yields.
    final String _sql = "SELECT * FROM DBGpsBean WHERE userId = ? AND device_id = ? AND time >= ? AND time <=?";
    // The pooled query is sized for four arguments and is released in the finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, device_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up once by name, and a missing column throws. So the column order
      // produced by SELECT * does not affect the mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStrTime = CursorUtil.getColumnIndexOrThrow(_cursor, "strTime");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfUpdateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTag");
      // The list is sized from the row count. When no row matches, the method returns an empty
      // list, not null.
      final List<DBGpsBean> _result = new ArrayList<DBGpsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBGpsBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpDevice_id;
        _tmpDevice_id = _cursor.getLong(_cursorIndexOfDeviceId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpStrTime;
        // A SQL NULL in strTime stays a Java null, whereas the numeric getters would return 0 for
        // a NULL.
        if (_cursor.isNull(_cursorIndexOfStrTime)) {
          _tmpStrTime = null;
        } else {
          _tmpStrTime = _cursor.getString(_cursorIndexOfStrTime);
        }
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final int _tmpUpdateTag;
        _tmpUpdateTag = _cursor.getInt(_cursorIndexOfUpdateTag);
        _item = new DBGpsBean(_tmpId,_tmpUserId,_tmpDevice_id,_tmpTime,_tmpStrTime,_tmpLng,_tmpLat,_tmpUpdateTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DBGpsBean> getUploadData(long userId, long device_id) {
    // Only rows whose updateTag is 0 are returned. Storing another updateTag value for a row, for
    // example through update, leaves it out of later results.
    final String _sql = "SELECT * FROM DBGpsBean WHERE userId = ? AND device_id = ? AND updateTag = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, device_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStrTime = CursorUtil.getColumnIndexOrThrow(_cursor, "strTime");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfUpdateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTag");
      // Rows are copied into beans exactly as in getData, and an empty match again gives an empty
      // list.
      final List<DBGpsBean> _result = new ArrayList<DBGpsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBGpsBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpDevice_id;
        _tmpDevice_id = _cursor.getLong(_cursorIndexOfDeviceId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpStrTime;
        if (_cursor.isNull(_cursorIndexOfStrTime)) {
          _tmpStrTime = null;
        } else {
          _tmpStrTime = _cursor.getString(_cursorIndexOfStrTime);
        }
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final int _tmpUpdateTag;
        _tmpUpdateTag = _cursor.getInt(_cursorIndexOfUpdateTag);
        _item = new DBGpsBean(_tmpId,_tmpUserId,_tmpDevice_id,_tmpTime,_tmpStrTime,_tmpLng,_tmpLat,_tmpUpdateTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
