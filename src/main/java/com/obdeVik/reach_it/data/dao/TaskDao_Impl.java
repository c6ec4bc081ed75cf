/*
 * Maps Task objects to task_table and serves the task lists, counts and cards built from it. The
 * insert, update and delete adapters all bind columns through __bindTask in one shared order, and
 * one shared statement rewrites a single priority. Blocking methods run on the caller's thread;
 * suspending ones go through CoroutinesRoom, insertAndReturn through a Guava future, and the
 * observable queries through LiveData or Flow, which rerun on table invalidation. The list reads
 * use __readTasks and turn each row into a Task with __entityCursorConverter_Task, which the card
 * stream also uses for its joined rows. A pooled RoomSQLiteQuery is released by the code that owns
 * its last read.
 */
package com.obdeVik.reach_it.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.obdeVik.reach_it.data.dto.CompletionStats;
import com.obdeVik.reach_it.data.dto.ItemPriority;
import com.obdeVik.reach_it.data.dto.TaskCard;
import com.obdeVik.reach_it.data.model.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Kept by hand in the form Room's processor gives, on task_table (id, goalId, description, check,
 * priority, date, time, reminderOn, completedDate). A date is yyyyMMdd and 0 means no date; a task
 * is done when check is 1. The queries follow the meaning of TaskDao's methods on that table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  private final EntityDeletionOrUpdateAdapter<Task> __deletionAdapterOfTask;

  private final EntityDeletionOrUpdateAdapter<Task> __updateAdapterOfTask;

  // Compiled once and handed out through acquire and release, so calls to updateItemPriority share
  // one statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemPriority;

  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 becomes NULL, so the database picks a new id; a stored id is replaced.
        return "INSERT OR REPLACE INTO `task_table` (`id`,`goalId`,`description`,`check`,`priority`,`date`,`time`,`reminderOn`,`completedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Task entity) {
        // Insert and update share the binding of columns 1 to 9, so the column lists of both
        // queries must keep this order.
        __bindTask(statement, entity);
      }
    };
    this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `task_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Task entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `task_table` SET `id` = ?,`goalId` = ?,`description` = ?,`check` = ?,`priority` = ?,`date` = ?,`time` = ?,`reminderOn` = ?,`completedDate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Task entity) {
        __bindTask(statement, entity);
        // The tenth argument is the WHERE key. A task whose id matches no row leaves the table
        // unchanged.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateItemPriority = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE task_table SET priority = ? WHERE id = ?";
      }
    };
  }

  // Nullable fields go in as NULL and booleans as 1 or 0. For example, a ticked task with no time
  // binds 1 at 4 and NULL at 7.
  private static void __bindTask(final SupportSQLiteStatement statement, final Task entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getGoalId());
    if (entity.getDescription() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getDescription());
    }
    statement.bindLong(4, entity.getCheck() ? 1 : 0);
    statement.bindLong(5, entity.getPriority());
    statement.bindLong(6, entity.getDate());
    if (entity.getTime() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.getTime());
    }
    statement.bindLong(8, entity.isReminderOn() ? 1 : 0);
    statement.bindLong(9, entity.getCompletedDate());
  }

  @Override
  public ListenableFuture<Long> insertAndReturn(final Task task) {
    // The future runs the insert in a transaction on Room's executor and completes with the row
    // id; a task with id 0 gets a newly assigned one.
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTask.insertAndReturnId(task);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insert(final Task task, final Continuation<? super Long> $completion) {
    // Same insert as insertAndReturn, but suspends until the row id is ready instead of returning
    // a future.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTask.insertAndReturnId(task);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final Task task) {
    // Room throws here if this blocking call is made from a thread held by a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is dropped here.
      __updateAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateV2(final Task task, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same write as update, run on the transaction executor so the caller can suspend
          // instead of block.
          __updateAdapterOfTask.handle(task);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the task's id is bound, so its other fields play no part in which row is deleted.
      __deletionAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteV2(final Task task, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTask.handle(task);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateAll(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An insert with REPLACE, as annotated: stored tasks are overwritten by id.
      __insertionAdapterOfTask.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getTasksForReorder(final long today,
      final Continuation<? super List<ItemPriority>> $completion) {
    // Every task can be in a list that is reordered (today, upcoming, no date, overdue or a goal's
    // tasks), so all of them are given, highest priority first. today is not needed on this table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, priority FROM task_table ORDER BY priority DESC", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ItemPriority>>() {
      @Override
      @NonNull
      public List<ItemPriority> call() throws Exception {
        // The SELECT yields id then priority, which is why the loop reads the columns by position
        // 0 and 1.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ItemPriority> _result = new ArrayList<ItemPriority>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ItemPriority(_cursor.getInt(0), _cursor.getInt(1)));
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here because this callable runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllItemsPriorities(final Continuation<? super List<ItemPriority>> $completion) {
    // Runs the body that TaskDao itself declares for this method, with this DAO as its receiver.
    return TaskDao.DefaultImpls.getAllItemsPriorities(TaskDao_Impl.this, $completion);
  }

  @Override
  public Object updateItemPriority(final int id, final int priority,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is bound priority first, then id, in the order of "SET priority = ?
        // WHERE id = ?".
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemPriority.acquire();
        _stmt.bindLong(1, priority);
        _stmt.bindLong(2, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally hands the statement back even when the update throws, so later calls
          // can acquire it again.
          __preparedStmtOfUpdateItemPriority.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateItemsPriorities(final List<ItemPriority> items,
      final Continuation<? super Unit> $completion) {
    // All priority writes are kept together or not at all.
    return androidx.room.RoomDatabaseKt.withTransaction(__db, (__cont) -> TaskDao.DefaultImpls.updateItemsPriorities(TaskDao_Impl.this, items, __cont), $completion);
  }

  @Override
  public LiveData<List<Task>> getActiveTasks() {
    // Only open tasks are listed, and the LiveData reruns this query whenever task_table changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM task_table WHERE `check` = 0 ORDER BY priority DESC", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"task_table"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        return __readTasks(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Task>> getTasksByGoalID(final int goalId) {
    // This query has no ORDER BY, so unlike getLinkedTasksStream it does not sort by priority.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM task_table WHERE goalId = ?", 1);
    _statement.bindLong(1, goalId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"task_table"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        return __readTasks(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Task> getTasksWithReminder(final long date) {
    // Tasks from the given date on that have a time to remind at (a time is the reminder).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM task_table WHERE time IS NOT NULL AND date >= ?", 1);
    // Dates are compared as numbers, so undated tasks, stored as 0, pass only when the given date
    // is 0 or below.
    _statement.bindLong(1, date);
    __db.assertNotSuspendingTransaction();
    try {
      return __readTasks(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getCompletedTaskCountByPeriod(final long startDate, final long endDate) {
    // Tasks ticked in the period (both ends included), by the date they were ticked.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM task_table WHERE `check` = 1 AND completedDate BETWEEN ? AND ?", 2);
    _statement.bindLong(1, startDate);
    _statement.bindLong(2, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[] {"task_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT always gives one row; the 0 is only a fallback when the cursor has none.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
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
  public Flow<List<Task>> getLinkedTasksStream(final int goalId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM task_table WHERE goalId = ? ORDER BY priority DESC", 1);
    _statement.bindLong(1, goalId);
    // The Flow emits a fresh list each time task_table changes, while the statement stays bound
    // for those reruns.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"task_table"}, new Callable<List<Task>>() {
      @Override
      @NonNull
      public List<Task> call() throws Exception {
        return __readTasks(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TaskCard>> getCurrentTasksStream(final long date) {
    // Open and ticked tasks alike, dated exactly on the given date.
    return __taskCardsStream("task_table.date = ?", date);
  }

  @Override
  public Flow<List<TaskCard>> getNoDateTasksStream() {
    // No argument is bound, so __taskCardsStream acquires the statement with 0 arguments.
    return __taskCardsStream("task_table.date = 0", null);
  }

  @Override
  public Flow<List<TaskCard>> getUpcomingTasksStream(final long date) {
    // Only tasks dated after the given date; an undated 0 never exceeds a real yyyyMMdd date.
    return __taskCardsStream("task_table.date > ?", date);
  }

  @Override
  public Flow<List<TaskCard>> getOverdueTasksStream(final long date) {
    // Open tasks dated before the date; undated tasks (0) are never overdue.
    return __taskCardsStream("task_table.date != 0 AND task_table.date < ? AND task_table.`check` = 0", date);
  }

  /**
   * Task cards, each with the name of its goal (null without one), highest priority first.
   */
  private Flow<List<TaskCard>> __taskCardsStream(final String where, final Long date) {
    // The WHERE text is spliced in verbatim and comes only from the four stream methods above. The
    // LEFT JOIN keeps tasks whose goalId matches no goal.
    final String _sql = "SELECT task_table.*, goal_table.name AS goalName FROM task_table LEFT JOIN goal_table ON task_table.goalId = goal_table.id WHERE " + where + " ORDER BY task_table.priority DESC";
    // A null date means the condition has no placeholder, so nothing is bound. For example,
    // getNoDateTasksStream gives 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, date == null ? 0 : 1);
    if (date != null) {
      _statement.bindLong(1, date);
    }
    // Both tables are watched, so renaming or deleting a goal also refreshes the cards.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"task_table", "goal_table"}, new Callable<List<TaskCard>>() {
      @Override
      @NonNull
      public List<TaskCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGoalName = CursorUtil.getColumnIndexOrThrow(_cursor, "goalName");
          final List<TaskCard> _result = new ArrayList<TaskCard>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpGoalName = _cursor.isNull(_cursorIndexOfGoalName) ? null : _cursor.getString(_cursorIndexOfGoalName);
            // The converter looks up the task columns by name, so the extra goalName column does
            // not disturb it.
            _result.add(new TaskCard(__entityCursorConverter_Task(_cursor), _tmpGoalName));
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
  public Flow<CompletionStats> getTaskCompletionStatsOnDate(final long date) {
    // Ticked tasks and all tasks on the date; no tasks gives 0 of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT TOTAL(`check`) AS completed, COUNT(*) AS total FROM task_table WHERE date = ?", 1);
    _statement.bindLong(1, date);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"task_table"}, new Callable<CompletionStats>() {
      @Override
      @NonNull
      public CompletionStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An aggregate without GROUP BY gives exactly one row, so the position is not checked.
          _cursor.moveToFirst();
          return new CompletionStats(_cursor.getInt(0), _cursor.getInt(1));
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
  public Object getTask(final int id, final Continuation<? super Task> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM task_table WHERE id = ?", 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Task>() {
      @Override
      @Nullable
      public Task call() throws Exception {
        try {
          // The query is by primary key, so the list holds at most one task.
          final List<Task> _tasks = __readTasks(_statement);
          // Null when no task has this id.
          return _tasks.isEmpty() ? null : _tasks.get(0);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  // Closes its cursor but leaves the statement to the caller, since LiveData and Flow reuse it.
  private List<Task> __readTasks(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Task(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Column indexes are looked up again for every row, which lets cursors with extra columns, such
  // as the card join, use this converter too.
  private static Task __entityCursorConverter_Task(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(cursor, "goalId");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(cursor, "check");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
    final int _cursorIndexOfReminderOn = CursorUtil.getColumnIndexOrThrow(cursor, "reminderOn");
    final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(cursor, "completedDate");
    // The description is the only constructor argument; every other field is set afterwards.
    final Task _entity = new Task(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
    _entity.setId(cursor.getInt(_cursorIndexOfId));
    _entity.setGoalId(cursor.getInt(_cursorIndexOfGoalId));
    _entity.setCheck(cursor.getInt(_cursorIndexOfCheck) != 0);
    _entity.setPriority(cursor.getInt(_cursorIndexOfPriority));
    _entity.setDate(cursor.getLong(_cursorIndexOfDate));
    // A NULL time stays null, so a task without a reminder time reads back the way it was bound.
    _entity.setTime(cursor.isNull(_cursorIndexOfTime) ? null : cursor.getInt(_cursorIndexOfTime));
    _entity.setReminderOn(cursor.getInt(_cursorIndexOfReminderOn) != 0);
    // Both dates are read as long to hold yyyyMMdd values. A missing completed date reads as 0.
    _entity.setCompletedDate(cursor.getLong(_cursorIndexOfCompletedDate));
    return _entity;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
