/*
 * Maps Reminder objects to rows of reminder_table through Room. Three entity adapters hold the
 * insert, delete and update statements, each bound from a reminder's id, time and habitId. Every
 * write runs its statement inside a transaction on the shared database. The blocking methods run
 * on the caller's thread; the suspending ones hand their work to CoroutinesRoom, and the
 * observable query hands it to the invalidation tracker. All reads go through __readReminders,
 * which turns cursor rows into Reminder objects, while the caller keeps the pooled RoomSQLiteQuery
 * and releases it after its last read.
 */
package com.obdeVik.reach_it.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdeVik.reach_it.data.model.Reminder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kept by hand in the form Room's processor gives, on reminder_table (id, time, habitId).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDao_Impl implements ReminderDao {
  // The one database that every adapter, query and transaction in this class works on.
  private final RoomDatabase __db;

  // Insert-or-replace statement shared by insert and upsert; Room compiles it once and reuses it
  // for each bound reminder.
  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  private final EntityDeletionOrUpdateAdapter<Reminder> __deletionAdapterOfReminder;

  // Unlike the deletion adapter, this one rewrites every column of the row whose id matches the
  // reminder's id.
  private final EntityDeletionOrUpdateAdapter<Reminder> __updateAdapterOfReminder;

  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 becomes NULL, so the database picks a new id; a stored id is replaced.
        return "INSERT OR REPLACE INTO `reminder_table` (`id`,`time`,`habitId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Reminder entity) {
        // Binding 0 here lets nullif turn it into NULL, so a reminder that was never saved gets a
        // fresh id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        statement.bindLong(3, entity.getHabitId());
      }
    };
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `reminder_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Reminder entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `reminder_table` SET `id` = ?,`time` = ?,`habitId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Reminder entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        statement.bindLong(3, entity.getHabitId());
        // The id is bound twice: as the new value and as the WHERE key, so the row keeps its id. A
        // reminder whose id matches no row changes nothing.
        statement.bindLong(4, entity.getId());
      }
    };
  }

  @Override
  public void insert(final Reminder reminder) {
    // Room throws here if this blocking call is made from a thread held by a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReminder.insert(reminder);
      // Without this mark, endTransaction rolls the insert back, which is what happens when the
      // insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final List<Reminder> reminders,
      final Continuation<? super List<Long>> $completion) {
    // Passing true runs the callable on Room's transaction executor, off the caller's coroutine
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The ids come back in the order of the list. For example, reminders with ids 0 and 5
          // give a new id for the first and 5 for the second, whose stored row is replaced.
          final List<Long> _result = __insertionAdapterOfReminder.insertAndReturnIdsList(reminders);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteByIds(final List<Integer> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One placeholder per id; an empty list deletes nothing.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM reminder_table WHERE id IN (");
        // The statement is built per call because its placeholder count follows the list: ids 3
        // and 7 give "IN (?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Integer _item : ids) {
          // Each Integer is unboxed here, so a null id in the list throws before the transaction
          // starts.
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Reminder> allReminder() {
    // Acquired from Room's pool with no arguments; the finally below returns it to the pool after
    // the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reminder_table", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return __readReminders(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public Object getRemindersByHabitId(final int habitId,
      final Continuation<? super List<Reminder>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reminder_table WHERE habitId = ?", 1);
    _statement.bindLong(1, habitId);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Reminder>>() {
      @Override
      @NonNull
      public List<Reminder> call() throws Exception {
        try {
          // The statement is read once and released right after, whether the read succeeds or
          // throws.
          return __readReminders(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Reminder>> getRemindersByHabitIdObservable(final int habitId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reminder_table WHERE habitId = ?", 1);
    _statement.bindLong(1, habitId);
    // The LiveData reruns the callable whenever reminder_table changes, so the bound statement is
    // reused across runs; false means the reads run outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"reminder_table"}, false, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        return __readReminders(_statement);
      }

      @Override
      protected void finalize() {
        // Released only when the callable itself is collected, because any invalidation may need
        // the statement again.
        _statement.release();
      }
    });
  }

  // Shared reader for every reminder query; it closes the cursor but leaves the statement for the
  // caller to release.
  private List<Reminder> __readReminders(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name and a missing one throws, so the SELECT must return id, time and
      // habitId.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
      final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The row's id, time and habitId are each read as int and passed to Reminder's constructor
        // in that order.
        _result.add(new Reminder(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfTime), _cursor.getInt(_cursorIndexOfHabitId)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a primitive.
    return Collections.emptyList();
  }
}
