/*
 * Stores and reads per-day status rows in date_table, keyed by the pair habitId and date, using
 * the SQLite statements and Room helpers it sets up in the constructor. Each single-row write
 * opens its own transaction on the shared database, and upsert wraps the superclass logic in one
 * outer transaction. Each read binds its arguments once and returns a LiveData that re-runs the
 * same statement whenever date_table changes. Reads map every row into a DateStatus through one
 * cursor loop, so all four queries return the same shape.
 */
package com.obdeVik.reach_it.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DateStatusDao_Impl extends DateStatusDao {
  // Shared by every adapter and query here; writes open transactions on it, and reads use its
  // invalidation tracker to learn when date_table changes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DateStatus> __insertionAdapterOfDateStatus;

  private final EntityDeletionOrUpdateAdapter<DateStatus> __deletionAdapterOfDateStatus;

  private final EntityDeletionOrUpdateAdapter<DateStatus> __updateAdapterOfDateStatus;

  public DateStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDateStatus = new EntityInsertionAdapter<DateStatus>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row whose habitId and date pair already exists get skipped with no
        // error; the three placeholders are bound in column order habitId, date, status.
        return "INSERT OR IGNORE INTO `date_table` (`habitId`,`date`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DateStatus value) {
        stmt.bindLong(1, value.getHabitId());
        stmt.bindLong(2, value.getDate());
        stmt.bindLong(3, value.getStatus());
      }
    };
    this.__deletionAdapterOfDateStatus = new EntityDeletionOrUpdateAdapter<DateStatus>(__db) {
      @Override
      public String createQuery() {
        // A row is identified only by habitId and date, so the status of the passed object plays
        // no part in which row is removed.
        return "DELETE FROM `date_table` WHERE `habitId` = ? AND `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DateStatus value) {
        stmt.bindLong(1, value.getHabitId());
        stmt.bindLong(2, value.getDate());
      }
    };
    this.__updateAdapterOfDateStatus = new EntityDeletionOrUpdateAdapter<DateStatus>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which leaves the surrounding transaction
        // unmarked so it rolls back.
        return "UPDATE OR ABORT `date_table` SET `habitId` = ?,`date` = ?,`status` = ? WHERE `habitId` = ? AND `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DateStatus value) {
        stmt.bindLong(1, value.getHabitId());
        stmt.bindLong(2, value.getDate());
        stmt.bindLong(3, value.getStatus());
        // Positions 4 and 5 repeat the key for the WHERE clause; positions 1 and 2 write the same
        // values back, so an update through this adapter never moves a row to another key and only
        // status really changes.
        stmt.bindLong(4, value.getHabitId());
        stmt.bindLong(5, value.getDate());
      }
    };
  }

  @Override
  long insert(final DateStatus dateStatus) {
    // The single insert runs in its own transaction, and endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so an exception rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because the key already
      // existed.
      long _result = __insertionAdapterOfDateStatus.insertAndReturnId(dateStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void delete(final DateStatus dateStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting a pair that is not stored
      // just does nothing.
      __deletionAdapterOfDateStatus.handle(dateStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void update(final DateStatus dateStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this habitId and date, nothing is written and no error is raised; an update
      // never creates a row.
      __updateAdapterOfDateStatus.handle(dateStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final DateStatus dateStatus) {
    // Android transactions nest, so any insert or update the superclass makes joins this outer
    // transaction, and all of its writes commit or roll back together.
    __db.beginTransaction();
    try {
      DateStatusDao_Impl.super.upsert(dateStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  LiveData<List<DateStatus>> loadDates(final int habitId) {
    final String _sql = "SELECT * FROM date_table WHERE habitId = ? ORDER BY date DESC";
    // The pooled statement has one argument slot and is bound only once here, so this LiveData
    // keeps reading the same habitId each time it refreshes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, habitId);
    // Watching date_table means any insert, delete or update above reruns call while the LiveData
    // is observed; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"date_table"}, false, new Callable<List<DateStatus>>() {
      @Override
      public List<DateStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the loop, and
          // getColumnIndexOrThrow throws if a column is missing from the result.
          final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Sized from the row count; a habit with no rows yields an empty list, never null.
          final List<DateStatus> _result = new ArrayList<DateStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DateStatus _item;
            final int _tmpHabitId;
            _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            // The constructor takes date first, then habitId, then status, which is not the column
            // order, so swapping arguments here would silently mix fields.
            _item = new DateStatus(_tmpDate,_tmpHabitId,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement has to outlive every rerun of call, so it is returned to the pool only
        // when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  LiveData<List<DateStatus>> loadDatesAsc(final int habitId) {
    // Same as loadDates but sorted by date ascending; loadDates gives newest first.
    final String _sql = "SELECT * FROM date_table WHERE habitId = ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, habitId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"date_table"}, false, new Callable<List<DateStatus>>() {
      @Override
      public List<DateStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<DateStatus> _result = new ArrayList<DateStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DateStatus _item;
            final int _tmpHabitId;
            _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new DateStatus(_tmpDate,_tmpHabitId,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  LiveData<List<DateStatus>> loadToday(final long date) {
    // Matches one exact stored date value across all habits, with no ORDER BY, so row order is
    // whatever SQLite returns.
    final String _sql = "SELECT * FROM date_table WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    return __db.getInvalidationTracker().createLiveData(new String[]{"date_table"}, false, new Callable<List<DateStatus>>() {
      @Override
      public List<DateStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<DateStatus> _result = new ArrayList<DateStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DateStatus _item;
            final int _tmpHabitId;
            _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new DateStatus(_tmpDate,_tmpHabitId,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  LiveData<List<DateStatus>> successDates(final long startDate, final long endDate) {
    // BETWEEN includes both ends and filters neither by habit nor by status: with startDate 10 and
    // endDate 20, rows dated 10, 15 and 20 all come back, and if startDate is greater than endDate
    // the list is empty.
    final String _sql = "SELECT * FROM date_table WHERE date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"date_table"}, false, new Callable<List<DateStatus>>() {
      @Override
      public List<DateStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<DateStatus> _result = new ArrayList<DateStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DateStatus _item;
            final int _tmpHabitId;
            _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new DateStatus(_tmpDate,_tmpHabitId,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  LiveData<List<DateStatus>> periodStats(final int habitId, final long startDate,
      final long endDate) {
    // Slots are bound in order habitId, startDate, endDate; the range is inclusive as in
    // successDates, but only rows of the one habit are kept.
    final String _sql = "SELECT * FROM date_table WHERE habitId = ? AND date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, habitId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"date_table"}, false, new Callable<List<DateStatus>>() {
      @Override
      public List<DateStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<DateStatus> _result = new ArrayList<DateStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DateStatus _item;
            final int _tmpHabitId;
            _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new DateStatus(_tmpDate,_tmpHabitId,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every column is bound and read as a plain integer, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
