/*
 * Three adapters bind a DateStatus's fields into insert, delete and update statements. Delete and
 * update find the row by its key (habitId, date), and each write method runs its statement in its
 * own transaction. All three reads go through __readDateStatuses, which runs a bound query and
 * builds one DateStatus per row. The Flow and LiveData reads run again whenever date_table
 * changes, while currentDateStatuses runs once on the calling thread. The upsert methods run the
 * interface's default logic inside a transaction.
 */
package com.obdeVik.reach_it.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdeVik.reach_it.data.model.DateStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Kept by hand in the form Room's processor gives, on date_table (date, habitId, status; primary
 * key (habitId, date)). The queries follow the meaning of DateStatusDao's methods on that table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DateStatusDao_Impl implements DateStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DateStatus> __insertionAdapterOfDateStatus;

  private final EntityDeletionOrUpdateAdapter<DateStatus> __deletionAdapterOfDateStatus;

  private final EntityDeletionOrUpdateAdapter<DateStatus> __updateAdapterOfDateStatus;

  public DateStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDateStatus = new EntityInsertionAdapter<DateStatus>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE: a row already stored for this habit and date makes insertAndReturnId give -1.
        return "INSERT OR IGNORE INTO `date_table` (`date`,`habitId`,`status`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DateStatus entity) {
        // The bind indices follow the column order in the VALUES list: date, habitId, status.
        statement.bindLong(1, entity.getDate());
        statement.bindLong(2, entity.getHabitId());
        statement.bindLong(3, entity.getStatus());
      }
    };
    // The entity's status is not used, so the row for that habit and date is removed whatever
    // status it holds; if there is no such row, nothing changes.
    this.__deletionAdapterOfDateStatus = new EntityDeletionOrUpdateAdapter<DateStatus>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `date_table` WHERE `habitId` = ? AND `date` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DateStatus entity) {
        statement.bindLong(1, entity.getHabitId());
        statement.bindLong(2, entity.getDate());
      }
    };
    // The key bound in the SET clause and the key bound in the WHERE clause come from the same
    // entity, so the row keeps its key and only its status changes. If no row has that key,
    // nothing is written.
    this.__updateAdapterOfDateStatus = new EntityDeletionOrUpdateAdapter<DateStatus>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `date_table` SET `date` = ?,`habitId` = ?,`status` = ? WHERE `habitId` = ? AND `date` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DateStatus entity) {
        statement.bindLong(1, entity.getDate());
        statement.bindLong(2, entity.getHabitId());
        statement.bindLong(3, entity.getStatus());
        statement.bindLong(4, entity.getHabitId());
        statement.bindLong(5, entity.getDate());
      }
    };
  }

  @Override
  public long insert(final DateStatus dateStatus) {
    // Throws if called from inside a coroutine transaction, where this blocking call could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // date_table has a composite primary key rather than an integer id, so a successful insert
      // returns SQLite's internal rowid, not the habitId or the date.
      final long _result = __insertionAdapterOfDateStatus.insertAndReturnId(dateStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DateStatus dateStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows returned by handle is discarded, so a missing row is not
      // reported.
      __updateAdapterOfDateStatus.handle(dateStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DateStatus dateStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDateStatus.handle(dateStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final DateStatus dateStatus) {
    // Whatever statements DateStatusDao.DefaultImpls.upsert issues run in this one transaction and
    // commit or roll back together.
    __db.beginTransaction();
    try {
      DateStatusDao.DefaultImpls.upsert(DateStatusDao_Impl.this, dateStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertSuspend(final DateStatus dateStatus,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends instead of blocking, and runs the default upsertSuspend inside a
    // coroutine transaction on Room's transaction executor.
    return androidx.room.RoomDatabaseKt.withTransaction(__db, (__cont) -> DateStatusDao.DefaultImpls.upsertSuspend(DateStatusDao_Impl.this, dateStatus, __cont), $completion);
  }

  @Override
  public Flow<List<DateStatus>> getDateStatusesByHabitIdStream(final int habitId) {
    // Each time date_table changes while the Flow is collected, the same bound statement runs
    // again and a new list is emitted. The statement is released only in finalize, after the Flow
    // is no longer referenced.
    final String _sql = "SELECT * FROM date_table WHERE habitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, habitId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"date_table"}, new Callable<List<DateStatus>>() {
      @Override
      @NonNull
      public List<DateStatus> call() throws Exception {
        return __readDateStatuses(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DateStatus>> getDateStatusesByPeriod(final long startDate,
      final long endDate) {
    // startDate is exclusive and endDate inclusive.
    final String _sql = "SELECT * FROM date_table WHERE date <= ? AND date > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // endDate fills the first placeholder and startDate the second. For example, with startDate
    // 100 and endDate 200, rows dated 101 through 200 are returned.
    _statement.bindLong(1, endDate);
    _statement.bindLong(2, startDate);
    // The LiveData reruns the query whenever date_table changes while it has active observers; the
    // false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"date_table"}, false, new Callable<List<DateStatus>>() {
      @Override
      public List<DateStatus> call() throws Exception {
        return __readDateStatuses(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DateStatus> currentDateStatuses(final long date) {
    // Returns the rows for this date across all habits, or an empty list if there are none. The
    // statement is released as soon as the list is built.
    final String _sql = "SELECT * FROM date_table WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, date);
    __db.assertNotSuspendingTransaction();
    try {
      return __readDateStatuses(_statement);
    } finally {
      _statement.release();
    }
  }

  private List<DateStatus> __readDateStatuses(final RoomSQLiteQuery _statement) {
    // A column that is missing from the result makes getColumnIndexOrThrow throw. The list is
    // sized from the row count, and the ids are read with getInt while the date is read with
    // getLong.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<DateStatus> _result = new ArrayList<DateStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new DateStatus(_cursor.getLong(_cursorIndexOfDate), _cursor.getInt(_cursorIndexOfHabitId), _cursor.getInt(_cursorIndexOfStatus)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every date_table column is a plain number, so no type converter is needed.
    return Collections.emptyList();
  }
}
