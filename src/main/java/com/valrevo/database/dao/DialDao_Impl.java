/*
 * Implements DialDao on Room, storing DBDialBean rows and reading them back. The constructor
 * builds reusable statement holders over the shared RoomDatabase: an insert-or-replace adapter, a
 * delete-by-id adapter, an update-by-id adapter and a shared delete keyed on userId, dialId and
 * deviceType. Each write runs in its own transaction that is marked successful only after its
 * statement finishes, so an exception rolls it back. The two queries bind arguments into a pooled
 * RoomSQLiteQuery, map each column by name into a DBDialBean, then close the cursor and release
 * the query back to the pool.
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

import com.valrevo.database.entities.DBDialBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DialDao_Impl implements DialDao {
    // Shared database that every adapter and statement below is built on; each method opens its
    // transaction or runs its query through it.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DBDialBean> __insertionAdapterOfDBDialBean;

    private final EntityDeletionOrUpdateAdapter<DBDialBean> __deletionAdapterOfDBDialBean;

    private final EntityDeletionOrUpdateAdapter<DBDialBean> __updateAdapterOfDBDialBean;

    // Compiled once and reused, so each acquire() must be matched by release(), as deleteUserDial
    // does in its finally block.
    private final SharedSQLiteStatement __preparedStmtOfDeleteUserDial;

    public DialDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDBDialBean = new EntityInsertionAdapter<DBDialBean>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an entity whose id is 0 with a NULL id instead of 0; OR
                // REPLACE makes a row that clashes on a unique constraint get replaced rather than
                // fail the insert.
                return "INSERT OR REPLACE INTO `DBDialBean` (`id`,`userId`,`deviceType`,`dialId`,`name`,`enName`,`type`,`coverUrl`,`downloadUrl`,`size`,`desc`,`enDesc`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DBDialBean entity) {
                // Indexes follow the column order in the INSERT, from 1 for id to 13 for state;
                // string fields bind NULL when their getter returns null, and numeric fields are
                // bound as longs.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUserId());
                if (entity.getDeviceType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDeviceType());
                }
                statement.bindLong(4, entity.getDialId());
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }

                if (entity.getEnName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEnName());
                }
                statement.bindLong(7, entity.getType());
                if (entity.getCoverUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCoverUrl());
                }

                if (entity.getDownloadUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getDownloadUrl());
                }
                statement.bindLong(10, entity.getSize());
                if (entity.getDesc() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDesc());
                }

                if (entity.getEnDesc() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEnDesc());
                }
                statement.bindLong(13, entity.getState());
            }
        };
        this.__deletionAdapterOfDBDialBean = new EntityDeletionOrUpdateAdapter<DBDialBean>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the other fields of the passed bean do not affect which
                // row is removed.
                return "DELETE FROM `DBDialBean` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DBDialBean entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfDBDialBean = new EntityDeletionOrUpdateAdapter<DBDialBean>(__db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 13 carry the new column values and parameter 14 is the id in the
                // WHERE clause; OR REPLACE lets an update that clashes with another row's unique
                // constraint replace that row.
                return "UPDATE OR REPLACE `DBDialBean` SET `id` = ?,`userId` = ?,`deviceType` = ?,`dialId` = ?,`name` = ?,`enName` = ?,`type` = ?,`coverUrl` = ?,`downloadUrl` = ?,`size` = ?,`desc` = ?,`enDesc` = ?,`state` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DBDialBean entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUserId());
                if (entity.getDeviceType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDeviceType());
                }
                statement.bindLong(4, entity.getDialId());
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }

                if (entity.getEnName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEnName());
                }
                statement.bindLong(7, entity.getType());
                if (entity.getCoverUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCoverUrl());
                }

                if (entity.getDownloadUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getDownloadUrl());
                }
                statement.bindLong(10, entity.getSize());
                if (entity.getDesc() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDesc());
                }

                if (entity.getEnDesc() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEnDesc());
                }
                statement.bindLong(13, entity.getState());
                // The same id fills both the SET and the WHERE, so this adapter never changes the
                // id of the row it updates.
                statement.bindLong(14, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteUserDial = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Plain equality on deviceType: when NULL is bound there, no row matches, because
                // NULL = NULL is not true in SQL.
                final String _query = "DELETE FROM DBDialBean WHERE userId = ? and dialId=? and deviceType=?";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are required, since every column maps directly to a long, an int or a
        // String.
        return Collections.emptyList();
    }

    @Override
    public void delete(final DBDialBean dial) {
        // Room's check that this blocking method is not called inside a suspending transaction; it
        // runs before a transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() binds the bean's id and runs the delete; an id that matches no row leaves
            // the table unchanged without an error.
            __deletionAdapterOfDBDialBean.handle(dial);
            // Marked successful only after the delete ran; if handle() throws, endTransaction() in
            // the finally rolls the change back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteUserDial(final long userId, final long dialId, final String deviceType) {
        __db.assertNotSuspendingTransaction();
        // Borrowed from the shared holder; all three arguments are bound before the transaction
        // begins.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserDial.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, dialId);
        _argIndex = 3;
        // A null deviceType is bound as NULL and, under the query's deviceType=? test, deletes
        // nothing.
        if (deviceType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, deviceType);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, on success or failure, so the shared statement
            // can be acquired again.
            __preparedStmtOfDeleteUserDial.release(_stmt);
        }
    }

    @Override
    public DBDialBean getUserDial(final long userId, final long dialId, final String deviceType) {
        // Returns at most one bean: only the first matching row is read, and null is returned when
        // no row matches.
        final String _sql = "SELECT * FROM DBDialBean WHERE userId = ? and dialId=? and deviceType=?";
        // Pooled query sized for exactly three arguments; it goes back to the pool through
        // release() in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, dialId);
        _argIndex = 3;
        // As in deleteUserDial, a null deviceType matches no row, so the method then returns null.
        if (deviceType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceType);
        }
        __db.assertNotSuspendingTransaction();
        // The false flag and null cancellation signal mean the cursor is used as returned and
        // cannot be cancelled, so it has to be closed by hand.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so the order of SELECT * does not matter; if a column is
            // missing the lookup throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfDialId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfEnDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "enDesc");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final DBDialBean _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final String _tmpDeviceType;
                // Each nullable text column is tested with isNull first, so a SQL NULL becomes a
                // Java null in the bean.
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                }
                final long _tmpDialId;
                _tmpDialId = _cursor.getLong(_cursorIndexOfDialId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEnName;
                if (_cursor.isNull(_cursorIndexOfEnName)) {
                    _tmpEnName = null;
                } else {
                    _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null;
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                final String _tmpDownloadUrl;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                final int _tmpSize;
                _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                final String _tmpEnDesc;
                if (_cursor.isNull(_cursorIndexOfEnDesc)) {
                    _tmpEnDesc = null;
                } else {
                    _tmpEnDesc = _cursor.getString(_cursorIndexOfEnDesc);
                }
                // The constructor takes twelve values and state is not one of them, so state is
                // applied afterwards with setState.
                _result = new DBDialBean(_tmpId, _tmpUserId, _tmpDeviceType, _tmpDialId, _tmpName, _tmpEnName,
                    _tmpType, _tmpCoverUrl, _tmpDownloadUrl, _tmpSize, _tmpDesc, _tmpEnDesc);
                _result.setState(_cursor.getInt(_cursorIndexOfState));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on both the return and any exception, closing the cursor and releasing the
            // pooled query for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(final DBDialBean dial) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds the bean as described above; the row id that the insert produces
            // is not returned to the caller.
            __insertionAdapterOfDBDialBean.insert(dial);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final DBDialBean dial) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle() returns how many rows the update changed, so the total is 0 when no row has
            // the bean's id.
            _total += __updateAdapterOfDBDialBean.handle(dial);
            __db.setTransactionSuccessful();
            // Returned from inside try; the finally still ends the transaction, which commits
            // because it was already marked successful.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DBDialBean> userDials(final long userId, final String deviceType) {
        // Returns every dial of one user for one device type, in whatever order SQLite yields,
        // since the query has no ORDER BY.
        final String _sql = "SELECT * FROM DBDialBean WHERE userId = ? and deviceType=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (deviceType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceType);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfDialId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfEnDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "enDesc");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            // Sized to the row count up front; with no matching rows the loop never runs and an
            // empty list, not null, is returned.
            final List<DBDialBean> _result = new ArrayList<DBDialBean>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext() lands on row 0 and
            // the loop stops after the last row.
            while (_cursor.moveToNext()) {
                final DBDialBean _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final String _tmpDeviceType;
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                }
                final long _tmpDialId;
                _tmpDialId = _cursor.getLong(_cursorIndexOfDialId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEnName;
                if (_cursor.isNull(_cursorIndexOfEnName)) {
                    _tmpEnName = null;
                } else {
                    _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null;
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                final String _tmpDownloadUrl;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                final int _tmpSize;
                _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                final String _tmpEnDesc;
                if (_cursor.isNull(_cursorIndexOfEnDesc)) {
                    _tmpEnDesc = null;
                } else {
                    _tmpEnDesc = _cursor.getString(_cursorIndexOfEnDesc);
                }
                _item = new DBDialBean(_tmpId, _tmpUserId, _tmpDeviceType, _tmpDialId, _tmpName, _tmpEnName,
                    _tmpType, _tmpCoverUrl, _tmpDownloadUrl, _tmpSize, _tmpDesc, _tmpEnDesc);
                // As in getUserDial, state is not a constructor argument and is set on each bean
                // after it is built.
                _item.setState(_cursor.getInt(_cursorIndexOfState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
