/*
 * Persists and reads habits, their reminders and goal links in a Room database through the
 * HabitDao contract. Writes go through adapters and one shared UPDATE statement built once in the
 * constructor. Each write is wrapped in a begin / mark-successful / end transaction, so a failure
 * rolls the whole call back. Reads run SQL on habit_table and copy every cursor row into a Habit
 * or a narrower DTO, turning 0/1 columns into booleans and int columns into enums through
 * Converters. Results come back four ways: suspending calls through CoroutinesRoom.execute,
 * LiveData and Flow that re-run their query when the listed tables change, a Guava
 * ListenableFuture, and blocking calls on the caller's thread.
 */
package com.obdeVik.reach_it.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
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
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.obdeVik.reach_it.data.Converters;
import com.obdeVik.reach_it.data.dto.HabitCard;
import com.obdeVik.reach_it.data.dto.HabitDateStatuses;
import com.obdeVik.reach_it.data.dto.HabitDetailsForReminder;
import com.obdeVik.reach_it.data.dto.HabitDoneInfo;
import com.obdeVik.reach_it.data.dto.HabitStatsInfo;
import com.obdeVik.reach_it.data.dto.HabitWithReminders;
import com.obdeVik.reach_it.data.dto.ItemPriority;
import com.obdeVik.reach_it.data.dto.LinkedGoal;
import com.obdeVik.reach_it.data.dto.LinkedHabitOption;
import com.obdeVik.reach_it.data.dto.SavedHabitModel;
import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.data.model.GoalHabitLink;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.data.model.Reminder;
import com.obdeVik.reach_it.utilities.HabitFreqType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * All fields are final and assigned once in the constructor. The only state the methods share is
 * the database plus the adapters and statement built from it. Every method otherwise works on its
 * own cursor and query objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HabitDao_Impl implements HabitDao {
  // Source of every transaction, cursor and invalidation tracker used below. The adapters and the
  // shared priority statement are created against this same instance in the constructor.
  private final RoomDatabase __db;

  // Holds the INSERT for habit_table. insert() runs it inside a transaction and gets back the new
  // row id.
  private final EntityInsertionAdapter<Habit> __insertionAdapterOfHabit;

  // Holds the INSERT for reminder_table, used in bulk by insertReminders.
  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  // Holds the INSERT for goal_habit_link_table, used by insertGoalHabitLinkList.
  private final EntityInsertionAdapter<GoalHabitLink> __insertionAdapterOfGoalHabitLink;

  // DELETE keyed only on the habit id; every other field of the Habit passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<Habit> __deletionAdapterOfHabit;

  // UPDATE that rewrites every column of the row whose id matches the entity; used by update and
  // updateAll.
  private final EntityDeletionOrUpdateAdapter<Habit> __updateAdapterOfHabit;

  // Reusable statement that changes only the priority column of one habit. updateItemPriority
  // acquires and releases it around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemPriority;

  // Wires every adapter and the shared statement to __db. createQuery only supplies SQL text,
  // which Room prepares when the object is first used, so the constructor itself touches no
  // tables.
  public HabitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHabit = new EntityInsertionAdapter<Habit>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid; any other id
        // is stored as given. Example: a new Habit with id 0 is inserted and the id SQLite picked
        // is returned. A Habit with id 5 is stored as 5, and if that clashes with a unique key, OR
        // ABORT fails the insert with a constraint exception.
        return "INSERT OR ABORT INTO `habit_table` (`id`,`name`,`type`,`target`,`startDate`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`archived`,`priority`,`iconName`,`iconColor`,`frequencyType`,`interval`,`specificDays`,`targetUnit`,`periodDays`,`periodUnit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Habit entity) {
        // Binding indexes 1 to 22 follow the column list above one for one. Adding or reordering a
        // column means changing both the SQL text and every index here.
        statement.bindLong(1, entity.getId());
        // A nullable text field binds SQL NULL when the getter returns null, so the readers below
        // get null back for it. The same pattern guards iconName, iconColor, specificDays and
        // targetUnit.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getType());
        statement.bindLong(4, entity.getTarget());
        statement.bindLong(5, entity.getStartDate());
        // Each weekday flag is stored as 1 for true and 0 for false. The readers below turn any
        // non-zero value back into true.
        final int _tmp = entity.isMonday() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isTuesday() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.isWednesday() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = entity.isThursday() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4 = entity.isFriday() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        final int _tmp_5 = entity.isSaturday() ? 1 : 0;
        statement.bindLong(11, _tmp_5);
        final int _tmp_6 = entity.isSunday() ? 1 : 0;
        statement.bindLong(12, _tmp_6);
        // archived uses the same 1/0 encoding, which is what the archived = 0 and archived = 1
        // filters in the queries below compare against.
        final int _tmp_7 = entity.isArchived() ? 1 : 0;
        statement.bindLong(13, _tmp_7);
        statement.bindLong(14, entity.getPriority());
        if (entity.getIconName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getIconName());
        }
        if (entity.getIconColor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getIconColor());
        }
        // The frequency type enum is stored as an int through Converters. Readers call the inverse
        // converter, so both directions must agree for stored rows to round-trip.
        statement.bindLong(17, Converters.fromHabitFreqTypeToInt(entity.getFrequencyType()));
        statement.bindLong(18, entity.getInterval());
        if (entity.getSpecificDays() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSpecificDays());
        }
        if (entity.getTargetUnit() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTargetUnit());
        }
        // periodDays is a plain int. periodUnit, like frequencyType, is turned into an int by a
        // Converters method before binding.
        statement.bindLong(21, entity.getPeriodDays());
        statement.bindLong(22, Converters.fromHabitFrequencySupportedPeriodToInt(entity.getPeriodUnit()));
      }
    };
    // Reminder insert adapter; a Reminder carries only id, time and habitId, so three parameters
    // cover the whole row.
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same nullif rule as habits: a Reminder with id 0 gets a new id from SQLite. habitId is
        // bound as given, tying the reminder to that habit.
        return "INSERT OR ABORT INTO `reminder_table` (`id`,`time`,`habitId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final Reminder entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        statement.bindLong(3, entity.getHabitId());
      }
    };
    // Link insert adapter; unlike the other two, it has no id column in its INSERT.
    this.__insertionAdapterOfGoalHabitLink = new EntityInsertionAdapter<GoalHabitLink>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No nullif here, so goalId and habitId are stored exactly as given. A row that breaks a
        // table constraint aborts the statement.
        return "INSERT OR ABORT INTO `goal_habit_link_table` (`goalId`,`habitId`,`linkType`,`linkTarget`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final GoalHabitLink entity) {
        statement.bindLong(1, entity.getGoalId());
        statement.bindLong(2, entity.getHabitId());
        // linkType is an enum stored as an int through Converters.
        statement.bindLong(3, Converters.fromHabitLinkTypeToInt(entity.getLinkType()));
        // linkTarget is nullable, so a missing target is stored as SQL NULL rather than as 0.
        if (entity.getLinkTarget() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLinkTarget());
        }
      }
    };
    // Delete adapter; it binds a single parameter, taken from the entity's id.
    this.__deletionAdapterOfHabit = new EntityDeletionOrUpdateAdapter<Habit>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id decides which row goes. Deleting a Habit whose id matches no row removes
        // nothing and runs without error.
        return "DELETE FROM `habit_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Habit entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter; it binds the same 22 fields as the insert, plus the id once more for the
    // WHERE clause.
    this.__updateAdapterOfHabit = new EntityDeletionOrUpdateAdapter<Habit>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets every column from the entity, id included, and picks the row by id. Of the 23
        // placeholders, the last is the WHERE value.
        return "UPDATE OR ABORT `habit_table` SET `id` = ?,`name` = ?,`type` = ?,`target` = ?,`startDate` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`sunday` = ?,`archived` = ?,`priority` = ?,`iconName` = ?,`iconColor` = ?,`frequencyType` = ?,`interval` = ?,`specificDays` = ?,`targetUnit` = ?,`periodDays` = ?,`periodUnit` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Habit entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getType());
        statement.bindLong(4, entity.getTarget());
        statement.bindLong(5, entity.getStartDate());
        final int _tmp = entity.isMonday() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isTuesday() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.isWednesday() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = entity.isThursday() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4 = entity.isFriday() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        final int _tmp_5 = entity.isSaturday() ? 1 : 0;
        statement.bindLong(11, _tmp_5);
        final int _tmp_6 = entity.isSunday() ? 1 : 0;
        statement.bindLong(12, _tmp_6);
        final int _tmp_7 = entity.isArchived() ? 1 : 0;
        statement.bindLong(13, _tmp_7);
        statement.bindLong(14, entity.getPriority());
        if (entity.getIconName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getIconName());
        }
        if (entity.getIconColor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getIconColor());
        }
        statement.bindLong(17, Converters.fromHabitFreqTypeToInt(entity.getFrequencyType()));
        statement.bindLong(18, entity.getInterval());
        if (entity.getSpecificDays() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSpecificDays());
        }
        if (entity.getTargetUnit() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTargetUnit());
        }
        statement.bindLong(21, entity.getPeriodDays());
        statement.bindLong(22, Converters.fromHabitFrequencySupportedPeriodToInt(entity.getPeriodUnit()));
        // Parameter 23 repeats the id for the WHERE clause. Because parameter 1 sets id to that
        // same value, an update never moves a row to a different id.
        statement.bindLong(23, entity.getId());
      }
    };
    // Shared statement for single-row priority changes; it stays prepared between calls instead of
    // being rebuilt each time.
    this.__preparedStmtOfUpdateItemPriority = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Positional parameters: the first ? is the new priority, the second the habit id.
        // updateItemPriority binds them in that order.
        final String _query = "UPDATE habit_table SET priority = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends until the habit row is inserted, then returns its row id.
  @Override
  public Object insert(final Habit habit, final Continuation<? super Long> $completion) {
    // The true flag tells CoroutinesRoom.execute that the Callable performs transactional work.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Begin, mark successful only after the insert returns, end in finally. If the insert
        // throws, endTransaction runs without the success mark, the transaction rolls back, and
        // the exception reaches the caller.
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid of the new row. For a Habit passed with id 0,
          // that is the id SQLite just assigned.
          final Long _result = __insertionAdapterOfHabit.insertAndReturnId(habit);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts all reminders in one transaction and returns their row ids in input-list order. An
  // empty list inserts nothing and returns an empty list.
  @Override
  public Object insertReminders(final List<Reminder> reminder,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // If any reminder fails, for example through OR ABORT, the exception skips
          // setTransactionSuccessful, so no reminder from the list is kept.
          final List<Long> _result = __insertionAdapterOfReminder.insertAndReturnIdsList(reminder);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every link in one transaction and returns Unit, so callers get no row ids. As with
  // reminders, one failing row rolls back the whole list.
  @Override
  public Object insertGoalHabitLinkList(final List<GoalHabitLink> goalHabitLinkList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGoalHabitLink.insert(goalHabitLinkList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by id in its own transaction and returns Unit.
  @Override
  public Object delete(final Habit habit, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the habit's id into the DELETE and runs it once. The row count it returns
          // is dropped.
          __deletionAdapterOfHabit.handle(habit);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the whole row for the habit's id. A Habit whose id matches no row changes nothing,
  // and the call still returns normally.
  @Override
  public Object update(final Habit habit, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but it is discarded, so callers cannot tell
          // an update that matched a row from one that did not.
          __updateAdapterOfHabit.handle(habit);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking counterpart of update for a whole list. It runs on the caller's thread and updates
  // every habit inside one transaction.
  @Override
  public void updateAll(final List<Habit> habits) {
    // Room's guard throws IllegalStateException when a blocking call is made from a coroutine
    // context inherited from a suspending transaction, where the work would run outside that
    // transaction. It is checked before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per habit, in list order. If one throws, the earlier
      // updates in this call are not kept, because the transaction is never marked successful.
      __updateAdapterOfHabit.handleMultiple(habits);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs HabitDao.DefaultImpls.updateItemsPriorities with this DAO as the receiver, inside
  // withTransaction. Writes the body makes through this DAO therefore commit or roll back as one
  // unit.
  @Override
  public Object updateItemsPriorities(final List<ItemPriority> items,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends until the block finishes. The lambda receives the continuation
    // __cont, so the delegated suspending body runs within the transaction's coroutine context.
    return androidx.room.RoomDatabaseKt.withTransaction(__db, (__cont) -> HabitDao.DefaultImpls.updateItemsPriorities(HabitDao_Impl.this, items, __cont), $completion);
  }

  // Saves a habit with its reminders and linked goals by running
  // HabitDao.DefaultImpls.insertHabitWithRemindersAndLinkedGoals inside one withTransaction block.
  // Returns the SavedHabitModel that body produces.
  @Override
  public Object insertHabitWithRemindersAndLinkedGoals(final Habit habit,
      final List<Reminder> reminders, final List<LinkedGoal> linkedGoals,
      final Continuation<? super SavedHabitModel> $completion) {
    // Writes made through this DAO inside the block join the surrounding transaction, so an
    // exception thrown by the delegated body rolls all of them back.
    return androidx.room.RoomDatabaseKt.withTransaction(__db, (__cont) -> HabitDao.DefaultImpls.insertHabitWithRemindersAndLinkedGoals(HabitDao_Impl.this, habit, reminders, linkedGoals, __cont), $completion);
  }

  // Sets the priority of one habit by id, reusing the prepared statement held in
  // __preparedStmtOfUpdateItemPriority rather than a full-row update.
  @Override
  public Object updateItemPriority(final int id, final int priority,
      final Continuation<? super Unit> $completion) {
    // true marks the work as transactional, matching the begin/end pair inside the Callable.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared prepared statement. The outer finally always returns it
        // with release, even when the update throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemPriority.acquire();
        int _argIndex = 1;
        // Index 1 is priority and index 2 is id, matching the order of ? in the UPDATE. Example:
        // with the indexes swapped, a call (id 4, priority 9) would set priority 4 on habit 9.
        _stmt.bindLong(_argIndex, priority);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows, which is dropped here. An
            // unknown id changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateItemPriority.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns id and priority of every non-archived habit as ItemPriority pairs. Only those two
  // columns are read, not full Habit rows.
  @Override
  public Object getAllItemsPriorities(final Continuation<? super List<ItemPriority>> $completion) {
    // archived = 0 leaves archived habits out. There is no ORDER BY, so the list comes back in
    // whatever order SQLite returns the rows.
    final String _sql = "SELECT id, priority FROM habit_table WHERE archived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the Callable is plain read work, not a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ItemPriority>>() {
      @Override
      @NonNull
      public List<ItemPriority> call() throws Exception {
        // Columns are read by position: 0 is id and 1 is priority, exactly as listed in the
        // SELECT.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count sizes the list up front. With no active habits the loop never
          // runs, and an empty list, not null, is returned.
          final List<ItemPriority> _result = new ArrayList<ItemPriority>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemPriority _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(1);
            _item = new ItemPriority(_tmpId,_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This statement serves one run only, so it is released in the same finally that closes
          // the cursor.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // LiveData of all non-archived habits, highest priority first. It is queried again whenever
  // habit_table changes while observed.
  @Override
  public LiveData<List<Habit>> getAllHabits() {
    // DESC puts the largest priority value first: priorities 3, 1, 2 come back as 3, 2, 1. Rows
    // with equal priority have no defined order among themselves.
    final String _sql = "SELECT habit_table.* FROM habit_table WHERE archived = 0 ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables whose changes invalidate this LiveData. false means each run is a
    // plain read.
    return __db.getInvalidationTracker().createLiveData(new String[] {"habit_table"}, false, new Callable<List<Habit>>() {
      @Override
      @Nullable
      public List<Habit> call() throws Exception {
        // The Callable can run many times, once per invalidation, so each run opens and closes its
        // own cursor while keeping the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name. getColumnIndexOrThrow throws if a name is
          // missing, so a renamed column fails here at run time instead of filling the wrong
          // field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
          final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday");
          final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
          final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
          final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
          final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
          final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
          final int _cursorIndexOfFrequencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyType");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfSpecificDays = CursorUtil.getColumnIndexOrThrow(_cursor, "specificDays");
          final int _cursorIndexOfTargetUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUnit");
          final int _cursorIndexOfPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDays");
          final int _cursorIndexOfPeriodUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "periodUnit");
          final List<Habit> _result = new ArrayList<Habit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Habit _item;
            // A new Habit is created and filled through its setters for every row, so no two list
            // entries share an object.
            _item = new Habit();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            // A NULL name becomes a Java null, mirroring the bindNull used on insert.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final long _tmpStartDate;
            // startDate is read as a long, unlike the int columns around it, matching the bindLong
            // of getStartDate on insert.
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _item.setStartDate(_tmpStartDate);
            final boolean _tmpMonday;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMonday);
            // Any non-zero stored value reads as true: 1 gives true, 0 gives false.
            _tmpMonday = _tmp != 0;
            _item.setMonday(_tmpMonday);
            final boolean _tmpTuesday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTuesday);
            _tmpTuesday = _tmp_1 != 0;
            _item.setTuesday(_tmpTuesday);
            final boolean _tmpWednesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWednesday);
            _tmpWednesday = _tmp_2 != 0;
            _item.setWednesday(_tmpWednesday);
            final boolean _tmpThursday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfThursday);
            _tmpThursday = _tmp_3 != 0;
            _item.setThursday(_tmpThursday);
            final boolean _tmpFriday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFriday);
            _tmpFriday = _tmp_4 != 0;
            _item.setFriday(_tmpFriday);
            final boolean _tmpSaturday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSaturday);
            _tmpSaturday = _tmp_5 != 0;
            _item.setSaturday(_tmpSaturday);
            final boolean _tmpSunday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSunday);
            _tmpSunday = _tmp_6 != 0;
            _item.setSunday(_tmpSunday);
            final boolean _tmpArchived;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_7 != 0;
            _item.setArchived(_tmpArchived);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpIconName;
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            _item.setIconName(_tmpIconName);
            final String _tmpIconColor;
            if (_cursor.isNull(_cursorIndexOfIconColor)) {
              _tmpIconColor = null;
            } else {
              _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            }
            _item.setIconColor(_tmpIconColor);
            final HabitFreqType _tmpFrequencyType;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFrequencyType);
            // The stored int is mapped back to a HabitFreqType by the inverse of the converter
            // used when binding.
            _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_8);
            _item.setFrequencyType(_tmpFrequencyType);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            _item.setInterval(_tmpInterval);
            final String _tmpSpecificDays;
            if (_cursor.isNull(_cursorIndexOfSpecificDays)) {
              _tmpSpecificDays = null;
            } else {
              _tmpSpecificDays = _cursor.getString(_cursorIndexOfSpecificDays);
            }
            _item.setSpecificDays(_tmpSpecificDays);
            final String _tmpTargetUnit;
            if (_cursor.isNull(_cursorIndexOfTargetUnit)) {
              _tmpTargetUnit = null;
            } else {
              _tmpTargetUnit = _cursor.getString(_cursorIndexOfTargetUnit);
            }
            _item.setTargetUnit(_tmpTargetUnit);
            final int _tmpPeriodDays;
            _tmpPeriodDays = _cursor.getInt(_cursorIndexOfPeriodDays);
            _item.setPeriodDays(_tmpPeriodDays);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfPeriodUnit);
            // periodUnit is converted back from its int through Converters, mirroring bind
            // position 22 of the insert.
            _item.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_9));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must stay valid for every re-run, so it is released only when this Callable
      // is finalized, not in the finally above.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of active habits, highest priority first, each paired with all of its rows from
  // date_table. A new list is emitted when either habit_table or date_table changes.
  @Override
  public Flow<List<HabitDateStatuses>> getActiveHabitsWithDateStatusesStream() {
    final String _sql = "SELECT habit_table.* FROM habit_table WHERE archived = 0 ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // date_table is listed alongside habit_table because the attached DateStatus lists come from
    // it. true marks each run as transactional work, matching the explicit transaction opened
    // below.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"date_table",
        "habit_table"}, new Callable<List<HabitDateStatuses>>() {
      @Override
      @NonNull
      @SuppressWarnings("unchecked")
      public List<HabitDateStatuses> call() throws Exception {
        // The habit query and the date_table fetch run inside one transaction, so both read the
        // same database state for a single emission.
        __db.beginTransaction();
        try {
          // This cursor is walked twice: first to collect ids, then to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
            final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday");
            final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
            final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
            final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
            final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
            final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
            final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
            final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
            final int _cursorIndexOfFrequencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyType");
            final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
            final int _cursorIndexOfSpecificDays = CursorUtil.getColumnIndexOrThrow(_cursor, "specificDays");
            final int _cursorIndexOfTargetUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUnit");
            final int _cursorIndexOfPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDays");
            final int _cursorIndexOfPeriodUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "periodUnit");
            // Maps each habit id to the list of its DateStatus rows. LongSparseArray keeps its
            // keys sorted, and keyAt order is the order in which they are later bound into the IN
            // query.
            final LongSparseArray<ArrayList<DateStatus>> _collectionDates = new LongSparseArray<ArrayList<DateStatus>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // Only the first occurrence of an id creates a list. A repeated id keeps the list
              // already stored rather than replacing it.
              if (!_collectionDates.containsKey(_tmpKey)) {
                _collectionDates.put(_tmpKey, new ArrayList<DateStatus>());
              }
            }
            // Rewinds to before the first row, so the second moveToNext loop starts again at row
            // 0. Without it, that loop would see no rows and return an empty list.
            _cursor.moveToPosition(-1);
            // Fills each list in _collectionDates in place with one IN query. Habits with no date
            // rows keep their empty list.
            __fetchRelationshipdateTableAscomObdeVikReachItDataModelDateStatus(_collectionDates);
            // Sized by the same row count, so the result holds one HabitDateStatuses per row in
            // priority order.
            final List<HabitDateStatuses> _result = new ArrayList<HabitDateStatuses>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HabitDateStatuses _item;
              final Habit _tmpHabit;
              _tmpHabit = new Habit();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _tmpHabit.setId(_tmpId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpHabit.setName(_tmpName);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              _tmpHabit.setType(_tmpType);
              final int _tmpTarget;
              _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
              _tmpHabit.setTarget(_tmpTarget);
              final long _tmpStartDate;
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
              _tmpHabit.setStartDate(_tmpStartDate);
              final boolean _tmpMonday;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfMonday);
              _tmpMonday = _tmp != 0;
              _tmpHabit.setMonday(_tmpMonday);
              final boolean _tmpTuesday;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfTuesday);
              _tmpTuesday = _tmp_1 != 0;
              _tmpHabit.setTuesday(_tmpTuesday);
              final boolean _tmpWednesday;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfWednesday);
              _tmpWednesday = _tmp_2 != 0;
              _tmpHabit.setWednesday(_tmpWednesday);
              final boolean _tmpThursday;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfThursday);
              _tmpThursday = _tmp_3 != 0;
              _tmpHabit.setThursday(_tmpThursday);
              final boolean _tmpFriday;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfFriday);
              _tmpFriday = _tmp_4 != 0;
              _tmpHabit.setFriday(_tmpFriday);
              final boolean _tmpSaturday;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSaturday);
              _tmpSaturday = _tmp_5 != 0;
              _tmpHabit.setSaturday(_tmpSaturday);
              final boolean _tmpSunday;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSunday);
              _tmpSunday = _tmp_6 != 0;
              _tmpHabit.setSunday(_tmpSunday);
              final boolean _tmpArchived;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfArchived);
              _tmpArchived = _tmp_7 != 0;
              _tmpHabit.setArchived(_tmpArchived);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              _tmpHabit.setPriority(_tmpPriority);
              final String _tmpIconName;
              if (_cursor.isNull(_cursorIndexOfIconName)) {
                _tmpIconName = null;
              } else {
                _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
              }
              _tmpHabit.setIconName(_tmpIconName);
              final String _tmpIconColor;
              if (_cursor.isNull(_cursorIndexOfIconColor)) {
                _tmpIconColor = null;
              } else {
                _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
              }
              _tmpHabit.setIconColor(_tmpIconColor);
              final HabitFreqType _tmpFrequencyType;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfFrequencyType);
              _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_8);
              _tmpHabit.setFrequencyType(_tmpFrequencyType);
              final int _tmpInterval;
              _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
              _tmpHabit.setInterval(_tmpInterval);
              final String _tmpSpecificDays;
              if (_cursor.isNull(_cursorIndexOfSpecificDays)) {
                _tmpSpecificDays = null;
              } else {
                _tmpSpecificDays = _cursor.getString(_cursorIndexOfSpecificDays);
              }
              _tmpHabit.setSpecificDays(_tmpSpecificDays);
              final String _tmpTargetUnit;
              if (_cursor.isNull(_cursorIndexOfTargetUnit)) {
                _tmpTargetUnit = null;
              } else {
                _tmpTargetUnit = _cursor.getString(_cursorIndexOfTargetUnit);
              }
              _tmpHabit.setTargetUnit(_tmpTargetUnit);
              final int _tmpPeriodDays;
              _tmpPeriodDays = _cursor.getInt(_cursorIndexOfPeriodDays);
              _tmpHabit.setPeriodDays(_tmpPeriodDays);
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfPeriodUnit);
              _tmpHabit.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_9));
              final ArrayList<DateStatus> _tmpDatesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Never null: every id read in this second pass was added to the map in the first
              // pass. A habit with no date rows therefore gets an empty list.
              _tmpDatesCollection = _collectionDates.get(_tmpKey_1);
              _item = new HabitDateStatuses(_tmpHabit,_tmpDatesCollection);
              _result.add(_item);
            }
            // Marked successful only after every row is built. A throw anywhere above leaves
            // endTransaction to roll the transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of the habits linked to one goal, each with its date statuses. It re-runs when
  // date_table, habit_table or goal_habit_link_table changes.
  @Override
  public Flow<List<HabitDateStatuses>> getHabitsAndDateStatusesStreamByGoalId(final int goalId) {
    // The inner join keeps habits that have a link row for goalId, and a habit appears once per
    // matching link row. There is no archived filter and no ORDER BY, so archived habits are
    // included and the order is whatever SQLite returns.
    final String _sql = "\n"
            + "        SELECT habit_table.* FROM habit_table\n"
            + "        INNER JOIN goal_habit_link_table ON habit_table.id = goal_habit_link_table.habitId\n"
            + "        WHERE goal_habit_link_table.goalId = ?\n"
            + "    ";
    // goalId is bound once, before the Flow is created. The statement is kept for every re-run, so
    // every emission uses this same goalId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, goalId);
    // Unlike the active-habits stream, this passes false and the Callable opens no transaction.
    // The habit query and the date fetch below run as separate reads.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"date_table",
        "habit_table", "goal_habit_link_table"}, new Callable<List<HabitDateStatuses>>() {
      @Override
      @NonNull
      @SuppressWarnings("unchecked")
      public List<HabitDateStatuses> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
          final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday");
          final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
          final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
          final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
          final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
          final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
          final int _cursorIndexOfFrequencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyType");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfSpecificDays = CursorUtil.getColumnIndexOrThrow(_cursor, "specificDays");
          final int _cursorIndexOfTargetUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUnit");
          final int _cursorIndexOfPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDays");
          final int _cursorIndexOfPeriodUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "periodUnit");
          final LongSparseArray<ArrayList<DateStatus>> _collectionDates = new LongSparseArray<ArrayList<DateStatus>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionDates.containsKey(_tmpKey)) {
              _collectionDates.put(_tmpKey, new ArrayList<DateStatus>());
            }
          }
          _cursor.moveToPosition(-1);
          // Same in-place fill as in the active-habits stream, covering every id the join
          // returned.
          __fetchRelationshipdateTableAscomObdeVikReachItDataModelDateStatus(_collectionDates);
          final List<HabitDateStatuses> _result = new ArrayList<HabitDateStatuses>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HabitDateStatuses _item;
            final Habit _tmpHabit;
            _tmpHabit = new Habit();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _tmpHabit.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpHabit.setName(_tmpName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _tmpHabit.setType(_tmpType);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            _tmpHabit.setTarget(_tmpTarget);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _tmpHabit.setStartDate(_tmpStartDate);
            final boolean _tmpMonday;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMonday);
            _tmpMonday = _tmp != 0;
            _tmpHabit.setMonday(_tmpMonday);
            final boolean _tmpTuesday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTuesday);
            _tmpTuesday = _tmp_1 != 0;
            _tmpHabit.setTuesday(_tmpTuesday);
            final boolean _tmpWednesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWednesday);
            _tmpWednesday = _tmp_2 != 0;
            _tmpHabit.setWednesday(_tmpWednesday);
            final boolean _tmpThursday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfThursday);
            _tmpThursday = _tmp_3 != 0;
            _tmpHabit.setThursday(_tmpThursday);
            final boolean _tmpFriday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFriday);
            _tmpFriday = _tmp_4 != 0;
            _tmpHabit.setFriday(_tmpFriday);
            final boolean _tmpSaturday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSaturday);
            _tmpSaturday = _tmp_5 != 0;
            _tmpHabit.setSaturday(_tmpSaturday);
            final boolean _tmpSunday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSunday);
            _tmpSunday = _tmp_6 != 0;
            _tmpHabit.setSunday(_tmpSunday);
            final boolean _tmpArchived;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_7 != 0;
            _tmpHabit.setArchived(_tmpArchived);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _tmpHabit.setPriority(_tmpPriority);
            final String _tmpIconName;
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            _tmpHabit.setIconName(_tmpIconName);
            final String _tmpIconColor;
            if (_cursor.isNull(_cursorIndexOfIconColor)) {
              _tmpIconColor = null;
            } else {
              _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            }
            _tmpHabit.setIconColor(_tmpIconColor);
            final HabitFreqType _tmpFrequencyType;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFrequencyType);
            _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_8);
            _tmpHabit.setFrequencyType(_tmpFrequencyType);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            _tmpHabit.setInterval(_tmpInterval);
            final String _tmpSpecificDays;
            if (_cursor.isNull(_cursorIndexOfSpecificDays)) {
              _tmpSpecificDays = null;
            } else {
              _tmpSpecificDays = _cursor.getString(_cursorIndexOfSpecificDays);
            }
            _tmpHabit.setSpecificDays(_tmpSpecificDays);
            final String _tmpTargetUnit;
            if (_cursor.isNull(_cursorIndexOfTargetUnit)) {
              _tmpTargetUnit = null;
            } else {
              _tmpTargetUnit = _cursor.getString(_cursorIndexOfTargetUnit);
            }
            _tmpHabit.setTargetUnit(_tmpTargetUnit);
            final int _tmpPeriodDays;
            _tmpPeriodDays = _cursor.getInt(_cursorIndexOfPeriodDays);
            _tmpHabit.setPeriodDays(_tmpPeriodDays);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfPeriodUnit);
            _tmpHabit.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_9));
            final ArrayList<DateStatus> _tmpDatesCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpDatesCollection = _collectionDates.get(_tmpKey_1);
            _item = new HabitDateStatuses(_tmpHabit,_tmpDatesCollection);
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

  // Flow of one habit by id. It emits null while no such row exists and re-runs on any change to
  // habit_table, including changes to other habits.
  @Override
  public Flow<Habit> getHabitStream(final int habitId) {
    final String _sql = "SELECT habit_table.* FROM habit_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, habitId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"habit_table"}, new Callable<Habit>() {
      @Override
      @Nullable
      public Habit call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
          final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday");
          final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
          final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
          final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
          final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
          final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
          final int _cursorIndexOfFrequencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyType");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfSpecificDays = CursorUtil.getColumnIndexOrThrow(_cursor, "specificDays");
          final int _cursorIndexOfTargetUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUnit");
          final int _cursorIndexOfPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDays");
          final int _cursorIndexOfPeriodUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "periodUnit");
          final Habit _result;
          // moveToFirst is false when no row matches, which leads to the else branch and a null
          // result. Only the first row is read.
          if (_cursor.moveToFirst()) {
            _result = new Habit();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            _result.setTarget(_tmpTarget);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _result.setStartDate(_tmpStartDate);
            final boolean _tmpMonday;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMonday);
            _tmpMonday = _tmp != 0;
            _result.setMonday(_tmpMonday);
            final boolean _tmpTuesday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTuesday);
            _tmpTuesday = _tmp_1 != 0;
            _result.setTuesday(_tmpTuesday);
            final boolean _tmpWednesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWednesday);
            _tmpWednesday = _tmp_2 != 0;
            _result.setWednesday(_tmpWednesday);
            final boolean _tmpThursday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfThursday);
            _tmpThursday = _tmp_3 != 0;
            _result.setThursday(_tmpThursday);
            final boolean _tmpFriday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFriday);
            _tmpFriday = _tmp_4 != 0;
            _result.setFriday(_tmpFriday);
            final boolean _tmpSaturday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSaturday);
            _tmpSaturday = _tmp_5 != 0;
            _result.setSaturday(_tmpSaturday);
            final boolean _tmpSunday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSunday);
            _tmpSunday = _tmp_6 != 0;
            _result.setSunday(_tmpSunday);
            final boolean _tmpArchived;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_7 != 0;
            _result.setArchived(_tmpArchived);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
            final String _tmpIconName;
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            _result.setIconName(_tmpIconName);
            final String _tmpIconColor;
            if (_cursor.isNull(_cursorIndexOfIconColor)) {
              _tmpIconColor = null;
            } else {
              _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            }
            _result.setIconColor(_tmpIconColor);
            final HabitFreqType _tmpFrequencyType;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFrequencyType);
            _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_8);
            _result.setFrequencyType(_tmpFrequencyType);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            _result.setInterval(_tmpInterval);
            final String _tmpSpecificDays;
            if (_cursor.isNull(_cursorIndexOfSpecificDays)) {
              _tmpSpecificDays = null;
            } else {
              _tmpSpecificDays = _cursor.getString(_cursorIndexOfSpecificDays);
            }
            _result.setSpecificDays(_tmpSpecificDays);
            final String _tmpTargetUnit;
            if (_cursor.isNull(_cursorIndexOfTargetUnit)) {
              _tmpTargetUnit = null;
            } else {
              _tmpTargetUnit = _cursor.getString(_cursorIndexOfTargetUnit);
            }
            _result.setTargetUnit(_tmpTargetUnit);
            final int _tmpPeriodDays;
            _tmpPeriodDays = _cursor.getInt(_cursorIndexOfPeriodDays);
            _result.setPeriodDays(_tmpPeriodDays);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfPeriodUnit);
            _result.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_9));
          } else {
            _result = null;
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

  // Blocking, one-shot version of the active-habits stream. It runs on the caller's thread and
  // returns habits with their date statuses, highest priority first.
  @Override
  public List<HabitDateStatuses> getActiveHabitsWithDateStatuses() {
    final String _sql = "SELECT habit_table.* FROM habit_table WHERE archived = 0 ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as in updateAll, checked before the transaction opens.
    __db.assertNotSuspendingTransaction();
    // The transaction spans both the habit query and the date fetch, so the two reads agree.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
        final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday");
        final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
        final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
        final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
        final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
        final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
        final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
        final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
        final int _cursorIndexOfFrequencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyType");
        final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
        final int _cursorIndexOfSpecificDays = CursorUtil.getColumnIndexOrThrow(_cursor, "specificDays");
        final int _cursorIndexOfTargetUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUnit");
        final int _cursorIndexOfPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDays");
        final int _cursorIndexOfPeriodUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "periodUnit");
        final LongSparseArray<ArrayList<DateStatus>> _collectionDates = new LongSparseArray<ArrayList<DateStatus>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionDates.containsKey(_tmpKey)) {
            _collectionDates.put(_tmpKey, new ArrayList<DateStatus>());
          }
        }
        _cursor.moveToPosition(-1);
        // Loads the date rows for all collected ids before any HabitDateStatuses is built, so
        // every list is complete when attached.
        __fetchRelationshipdateTableAscomObdeVikReachItDataModelDateStatus(_collectionDates);
        final List<HabitDateStatuses> _result = new ArrayList<HabitDateStatuses>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final HabitDateStatuses _item;
          final Habit _tmpHabit;
          _tmpHabit = new Habit();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _tmpHabit.setId(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpHabit.setName(_tmpName);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _tmpHabit.setType(_tmpType);
          final int _tmpTarget;
          _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
          _tmpHabit.setTarget(_tmpTarget);
          final long _tmpStartDate;
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
          _tmpHabit.setStartDate(_tmpStartDate);
          final boolean _tmpMonday;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfMonday);
          _tmpMonday = _tmp != 0;
          _tmpHabit.setMonday(_tmpMonday);
          final boolean _tmpTuesday;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTuesday);
          _tmpTuesday = _tmp_1 != 0;
          _tmpHabit.setTuesday(_tmpTuesday);
          final boolean _tmpWednesday;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfWednesday);
          _tmpWednesday = _tmp_2 != 0;
          _tmpHabit.setWednesday(_tmpWednesday);
          final boolean _tmpThursday;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfThursday);
          _tmpThursday = _tmp_3 != 0;
          _tmpHabit.setThursday(_tmpThursday);
          final boolean _tmpFriday;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfFriday);
          _tmpFriday = _tmp_4 != 0;
          _tmpHabit.setFriday(_tmpFriday);
          final boolean _tmpSaturday;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSaturday);
          _tmpSaturday = _tmp_5 != 0;
          _tmpHabit.setSaturday(_tmpSaturday);
          final boolean _tmpSunday;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSunday);
          _tmpSunday = _tmp_6 != 0;
          _tmpHabit.setSunday(_tmpSunday);
          final boolean _tmpArchived;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfArchived);
          _tmpArchived = _tmp_7 != 0;
          _tmpHabit.setArchived(_tmpArchived);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          _tmpHabit.setPriority(_tmpPriority);
          final String _tmpIconName;
          if (_cursor.isNull(_cursorIndexOfIconName)) {
            _tmpIconName = null;
          } else {
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
          }
          _tmpHabit.setIconName(_tmpIconName);
          final String _tmpIconColor;
          if (_cursor.isNull(_cursorIndexOfIconColor)) {
            _tmpIconColor = null;
          } else {
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
          }
          _tmpHabit.setIconColor(_tmpIconColor);
          final HabitFreqType _tmpFrequencyType;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfFrequencyType);
          _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_8);
          _tmpHabit.setFrequencyType(_tmpFrequencyType);
          final int _tmpInterval;
          _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
          _tmpHabit.setInterval(_tmpInterval);
          final String _tmpSpecificDays;
          if (_cursor.isNull(_cursorIndexOfSpecificDays)) {
            _tmpSpecificDays = null;
          } else {
            _tmpSpecificDays = _cursor.getString(_cursorIndexOfSpecificDays);
          }
          _tmpHabit.setSpecificDays(_tmpSpecificDays);
          final String _tmpTargetUnit;
          if (_cursor.isNull(_cursorIndexOfTargetUnit)) {
            _tmpTargetUnit = null;
          } else {
            _tmpTargetUnit = _cursor.getString(_cursorIndexOfTargetUnit);
          }
          _tmpHabit.setTargetUnit(_tmpTargetUnit);
          final int _tmpPeriodDays;
          _tmpPeriodDays = _cursor.getInt(_cursorIndexOfPeriodDays);
          _tmpHabit.setPeriodDays(_tmpPeriodDays);
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfPeriodUnit);
          _tmpHabit.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_9));
          final ArrayList<DateStatus> _tmpDatesCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpDatesCollection = _collectionDates.get(_tmpKey_1);
          _item = new HabitDateStatuses(_tmpHabit,_tmpDatesCollection);
          _result.add(_item);
        }
        // Marking success after the loop means an exception while building rows ends the
        // transaction without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Unlike the observable queries, this statement serves a single run and is released as
        // soon as the cursor closes.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one non-archived habit with its date statuses. Returns null if the id is unknown or
  // the habit is archived.
  @Override
  public HabitDateStatuses getActiveHabitWithDateStatuses(final int id) {
    // Both conditions must hold, so an archived habit with a matching id yields no row and a null
    // result.
    final String _sql = "SELECT habit_table.* FROM habit_table WHERE id = ? AND archived = 0 ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
        final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday");
        final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
        final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
        final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
        final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
        final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
        final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
        final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
        final int _cursorIndexOfFrequencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyType");
        final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
        final int _cursorIndexOfSpecificDays = CursorUtil.getColumnIndexOrThrow(_cursor, "specificDays");
        final int _cursorIndexOfTargetUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUnit");
        final int _cursorIndexOfPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDays");
        final int _cursorIndexOfPeriodUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "periodUnit");
        // The map is filled from every row before the first is used, so the date fetch covers each
        // id the query returned.
        final LongSparseArray<ArrayList<DateStatus>> _collectionDates = new LongSparseArray<ArrayList<DateStatus>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionDates.containsKey(_tmpKey)) {
            _collectionDates.put(_tmpKey, new ArrayList<DateStatus>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipdateTableAscomObdeVikReachItDataModelDateStatus(_collectionDates);
        final HabitDateStatuses _result;
        // Only the first row becomes the result. With no row, _result is null and the transaction
        // still ends successfully.
        if (_cursor.moveToFirst()) {
          final Habit _tmpHabit;
          _tmpHabit = new Habit();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _tmpHabit.setId(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpHabit.setName(_tmpName);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _tmpHabit.setType(_tmpType);
          final int _tmpTarget;
          _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
          _tmpHabit.setTarget(_tmpTarget);
          final long _tmpStartDate;
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
          _tmpHabit.setStartDate(_tmpStartDate);
          final boolean _tmpMonday;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfMonday);
          _tmpMonday = _tmp != 0;
          _tmpHabit.setMonday(_tmpMonday);
          final boolean _tmpTuesday;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTuesday);
          _tmpTuesday = _tmp_1 != 0;
          _tmpHabit.setTuesday(_tmpTuesday);
          final boolean _tmpWednesday;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfWednesday);
          _tmpWednesday = _tmp_2 != 0;
          _tmpHabit.setWednesday(_tmpWednesday);
          final boolean _tmpThursday;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfThursday);
          _tmpThursday = _tmp_3 != 0;
          _tmpHabit.setThursday(_tmpThursday);
          final boolean _tmpFriday;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfFriday);
          _tmpFriday = _tmp_4 != 0;
          _tmpHabit.setFriday(_tmpFriday);
          final boolean _tmpSaturday;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSaturday);
          _tmpSaturday = _tmp_5 != 0;
          _tmpHabit.setSaturday(_tmpSaturday);
          final boolean _tmpSunday;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSunday);
          _tmpSunday = _tmp_6 != 0;
          _tmpHabit.setSunday(_tmpSunday);
          final boolean _tmpArchived;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfArchived);
          _tmpArchived = _tmp_7 != 0;
          _tmpHabit.setArchived(_tmpArchived);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          _tmpHabit.setPriority(_tmpPriority);
          final String _tmpIconName;
          if (_cursor.isNull(_cursorIndexOfIconName)) {
            _tmpIconName = null;
          } else {
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
          }
          _tmpHabit.setIconName(_tmpIconName);
          final String _tmpIconColor;
          if (_cursor.isNull(_cursorIndexOfIconColor)) {
            _tmpIconColor = null;
          } else {
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
          }
          _tmpHabit.setIconColor(_tmpIconColor);
          final HabitFreqType _tmpFrequencyType;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfFrequencyType);
          _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_8);
          _tmpHabit.setFrequencyType(_tmpFrequencyType);
          final int _tmpInterval;
          _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
          _tmpHabit.setInterval(_tmpInterval);
          final String _tmpSpecificDays;
          if (_cursor.isNull(_cursorIndexOfSpecificDays)) {
            _tmpSpecificDays = null;
          } else {
            _tmpSpecificDays = _cursor.getString(_cursorIndexOfSpecificDays);
          }
          _tmpHabit.setSpecificDays(_tmpSpecificDays);
          final String _tmpTargetUnit;
          if (_cursor.isNull(_cursorIndexOfTargetUnit)) {
            _tmpTargetUnit = null;
          } else {
            _tmpTargetUnit = _cursor.getString(_cursorIndexOfTargetUnit);
          }
          _tmpHabit.setTargetUnit(_tmpTargetUnit);
          final int _tmpPeriodDays;
          _tmpPeriodDays = _cursor.getInt(_cursorIndexOfPeriodDays);
          _tmpHabit.setPeriodDays(_tmpPeriodDays);
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfPeriodUnit);
          _tmpHabit.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_9));
          final ArrayList<DateStatus> _tmpDatesCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpDatesCollection = _collectionDates.get(_tmpKey_1);
          _result = new HabitDateStatuses(_tmpHabit,_tmpDatesCollection);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Flow of HabitCard rows for non-archived habits, highest priority first, re-run on any
  // habit_table change.
  @Override
  public Flow<List<HabitCard>> getAllHabitCardsStream() {
    // HabitCard is filled by column position, so the order of this SELECT list is part of the
    // mapping. For example, targetUnit sits at index 4, ahead of startDate at 5, unlike its place
    // in habit_table.
    final String _sql = "SELECT habit_table.id, habit_table.name, type, target, targetUnit, startDate, monday, tuesday, wednesday, thursday, friday, saturday, sunday, habit_table.iconName, habit_table.iconColor, habit_table.frequencyType, interval, specificDays, periodDays, periodUnit FROM habit_table WHERE archived = 0 ORDER BY habit_table.priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"habit_table"}, new Callable<List<HabitCard>>() {
      @Override
      @NonNull
      public List<HabitCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HabitCard> _result = new ArrayList<HabitCard>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HabitCard _item;
            _item = new HabitCard();
            final int _tmpId;
            // Index 0 is id, 1 name, 2 type, 3 target. Moving a column in the SELECT without
            // renumbering these reads would put values into the wrong fields.
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item.setName(_tmpName);
            final int _tmpType;
            _tmpType = _cursor.getInt(2);
            _item.setType(_tmpType);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(3);
            _item.setTarget(_tmpTarget);
            final String _tmpTargetUnit;
            if (_cursor.isNull(4)) {
              _tmpTargetUnit = null;
            } else {
              _tmpTargetUnit = _cursor.getString(4);
            }
            _item.setTargetUnit(_tmpTargetUnit);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(5);
            _item.setStartDate(_tmpStartDate);
            final boolean _tmpMonday;
            final int _tmp;
            _tmp = _cursor.getInt(6);
            _tmpMonday = _tmp != 0;
            _item.setMonday(_tmpMonday);
            final boolean _tmpTuesday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(7);
            _tmpTuesday = _tmp_1 != 0;
            _item.setTuesday(_tmpTuesday);
            final boolean _tmpWednesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(8);
            _tmpWednesday = _tmp_2 != 0;
            _item.setWednesday(_tmpWednesday);
            final boolean _tmpThursday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(9);
            _tmpThursday = _tmp_3 != 0;
            _item.setThursday(_tmpThursday);
            final boolean _tmpFriday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(10);
            _tmpFriday = _tmp_4 != 0;
            _item.setFriday(_tmpFriday);
            final boolean _tmpSaturday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(11);
            _tmpSaturday = _tmp_5 != 0;
            _item.setSaturday(_tmpSaturday);
            final boolean _tmpSunday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(12);
            _tmpSunday = _tmp_6 != 0;
            _item.setSunday(_tmpSunday);
            final String _tmpIconName;
            // iconName and iconColor, at 13 and 14, may be NULL and then become null.
            if (_cursor.isNull(13)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(13);
            }
            _item.setIconName(_tmpIconName);
            final String _tmpIconColor;
            if (_cursor.isNull(14)) {
              _tmpIconColor = null;
            } else {
              _tmpIconColor = _cursor.getString(14);
            }
            _item.setIconColor(_tmpIconColor);
            final HabitFreqType _tmpFrequencyType;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(15);
            _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_7);
            _item.setFrequencyType(_tmpFrequencyType);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(16);
            _item.setInterval(_tmpInterval);
            final String _tmpSpecificDays;
            if (_cursor.isNull(17)) {
              _tmpSpecificDays = null;
            } else {
              _tmpSpecificDays = _cursor.getString(17);
            }
            _item.setSpecificDays(_tmpSpecificDays);
            final int _tmpPeriodDays;
            _tmpPeriodDays = _cursor.getInt(18);
            _item.setPeriodDays(_tmpPeriodDays);
            final int _tmp_8;
            // Index 19, the last column, is periodUnit, converted back to its enum.
            _tmp_8 = _cursor.getInt(19);
            _item.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_8));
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

  // LiveData of archived habits only, highest priority first, queried again on any habit_table
  // change.
  @Override
  public LiveData<List<Habit>> getArchivedHabits() {
    // archived = 1 matches only rows stored with the 1 used for true. The whole row is read by
    // column name, as in getAllHabits.
    final String _sql = "SELECT habit_table.* FROM habit_table WHERE archived = 1 ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"habit_table"}, false, new Callable<List<Habit>>() {
      @Override
      @Nullable
      public List<Habit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
          final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday");
          final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
          final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
          final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
          final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
          final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
          final int _cursorIndexOfFrequencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyType");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfSpecificDays = CursorUtil.getColumnIndexOrThrow(_cursor, "specificDays");
          final int _cursorIndexOfTargetUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUnit");
          final int _cursorIndexOfPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDays");
          final int _cursorIndexOfPeriodUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "periodUnit");
          final List<Habit> _result = new ArrayList<Habit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Habit _item;
            _item = new Habit();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _item.setStartDate(_tmpStartDate);
            final boolean _tmpMonday;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMonday);
            _tmpMonday = _tmp != 0;
            _item.setMonday(_tmpMonday);
            final boolean _tmpTuesday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTuesday);
            _tmpTuesday = _tmp_1 != 0;
            _item.setTuesday(_tmpTuesday);
            final boolean _tmpWednesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWednesday);
            _tmpWednesday = _tmp_2 != 0;
            _item.setWednesday(_tmpWednesday);
            final boolean _tmpThursday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfThursday);
            _tmpThursday = _tmp_3 != 0;
            _item.setThursday(_tmpThursday);
            final boolean _tmpFriday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFriday);
            _tmpFriday = _tmp_4 != 0;
            _item.setFriday(_tmpFriday);
            final boolean _tmpSaturday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSaturday);
            _tmpSaturday = _tmp_5 != 0;
            _item.setSaturday(_tmpSaturday);
            final boolean _tmpSunday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSunday);
            _tmpSunday = _tmp_6 != 0;
            _item.setSunday(_tmpSunday);
            final boolean _tmpArchived;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_7 != 0;
            _item.setArchived(_tmpArchived);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final String _tmpIconName;
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            _item.setIconName(_tmpIconName);
            final String _tmpIconColor;
            if (_cursor.isNull(_cursorIndexOfIconColor)) {
              _tmpIconColor = null;
            } else {
              _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            }
            _item.setIconColor(_tmpIconColor);
            final HabitFreqType _tmpFrequencyType;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFrequencyType);
            _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_8);
            _item.setFrequencyType(_tmpFrequencyType);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            _item.setInterval(_tmpInterval);
            final String _tmpSpecificDays;
            if (_cursor.isNull(_cursorIndexOfSpecificDays)) {
              _tmpSpecificDays = null;
            } else {
              _tmpSpecificDays = _cursor.getString(_cursorIndexOfSpecificDays);
            }
            _item.setSpecificDays(_tmpSpecificDays);
            final String _tmpTargetUnit;
            if (_cursor.isNull(_cursorIndexOfTargetUnit)) {
              _tmpTargetUnit = null;
            } else {
              _tmpTargetUnit = _cursor.getString(_cursorIndexOfTargetUnit);
            }
            _item.setTargetUnit(_tmpTargetUnit);
            final int _tmpPeriodDays;
            _tmpPeriodDays = _cursor.getInt(_cursorIndexOfPeriodDays);
            _item.setPeriodDays(_tmpPeriodDays);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfPeriodUnit);
            _item.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_9));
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

  // LiveData of the scheduling fields of each active habit, without name, icon, priority or target
  // unit. The rows come in no set order because the query has no ORDER BY.
  @Override
  public LiveData<List<HabitStatsInfo>> getHabitsStatsInfo() {
    // Fourteen columns, read below by position 0 to 13 in the order written here.
    final String _sql = "SELECT id, type, target, startDate, monday, tuesday, wednesday, thursday, friday, saturday, sunday, frequencyType, interval, specificDays FROM habit_table WHERE archived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"habit_table"}, false, new Callable<List<HabitStatsInfo>>() {
      @Override
      @Nullable
      public List<HabitStatsInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HabitStatsInfo> _result = new ArrayList<HabitStatsInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HabitStatsInfo _item;
            _item = new HabitStatsInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(1);
            _item.setType(_tmpType);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(2);
            _item.setTarget(_tmpTarget);
            final long _tmpStartDate;
            // startDate is at position 3 and is read as a long.
            _tmpStartDate = _cursor.getLong(3);
            _item.setStartDate(_tmpStartDate);
            final boolean _tmpMonday;
            final int _tmp;
            _tmp = _cursor.getInt(4);
            _tmpMonday = _tmp != 0;
            _item.setMonday(_tmpMonday);
            final boolean _tmpTuesday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(5);
            _tmpTuesday = _tmp_1 != 0;
            _item.setTuesday(_tmpTuesday);
            final boolean _tmpWednesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(6);
            _tmpWednesday = _tmp_2 != 0;
            _item.setWednesday(_tmpWednesday);
            final boolean _tmpThursday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(7);
            _tmpThursday = _tmp_3 != 0;
            _item.setThursday(_tmpThursday);
            final boolean _tmpFriday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(8);
            _tmpFriday = _tmp_4 != 0;
            _item.setFriday(_tmpFriday);
            final boolean _tmpSaturday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(9);
            _tmpSaturday = _tmp_5 != 0;
            _item.setSaturday(_tmpSaturday);
            final boolean _tmpSunday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(10);
            _tmpSunday = _tmp_6 != 0;
            _item.setSunday(_tmpSunday);
            final HabitFreqType _tmpFrequencyType;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(11);
            _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_7);
            _item.setFrequencyType(_tmpFrequencyType);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(12);
            _item.setInterval(_tmpInterval);
            final String _tmpSpecificDays;
            if (_cursor.isNull(13)) {
              _tmpSpecificDays = null;
            } else {
              _tmpSpecificDays = _cursor.getString(13);
            }
            _item.setSpecificDays(_tmpSpecificDays);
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

  // ListenableFuture holding id, type and target of every habit. There is no archived filter, so
  // archived habits are included.
  @Override
  public ListenableFuture<List<HabitDoneInfo>> getHabitDoneInfoList() {
    final String _sql = "SELECT id, type, target FROM habit_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: no transaction. The trailing arguments pass the statement with true, so GuavaRoom
    // releases it when the work completes, plus the cancellation signal.
    return GuavaRoom.createListenableFuture(__db, false, new Callable<List<HabitDoneInfo>>() {
      @Override
      @NonNull
      public List<HabitDoneInfo> call() throws Exception {
        // The same signal handed to GuavaRoom is passed to this query, so a cancellation of the
        // future can reach the running read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<HabitDoneInfo> _result = new ArrayList<HabitDoneInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HabitDoneInfo _item;
            _item = new HabitDoneInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(1);
            _item.setType(_tmpType);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(2);
            _item.setTarget(_tmpTarget);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  // LiveData of active habits as LinkedHabitOption, highest priority first, queried again on any
  // habit_table change. It reads the same columns in the same order as
  // getLinkedHabitCandidatesStream.
  @Override
  public LiveData<List<LinkedHabitOption>> getLinkedHabitCandidatesObservable() {
    // The column order differs from the card query: iconName and iconColor at 5 and 6 come before
    // the weekday flags, and startDate sits at 17. The indexes below follow this list.
    final String _sql = "SELECT id, name, type, target, targetUnit, iconName, iconColor, monday, tuesday, wednesday, thursday, friday, saturday, sunday, frequencyType, interval, specificDays, startDate, periodDays, periodUnit FROM habit_table WHERE archived = 0 ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"habit_table"}, false, new Callable<List<LinkedHabitOption>>() {
      @Override
      @Nullable
      public List<LinkedHabitOption> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LinkedHabitOption> _result = new ArrayList<LinkedHabitOption>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LinkedHabitOption _item;
            _item = new LinkedHabitOption();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item.setName(_tmpName);
            final int _tmpType;
            _tmpType = _cursor.getInt(2);
            _item.setType(_tmpType);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(3);
            _item.setTarget(_tmpTarget);
            final String _tmpTargetUnit;
            if (_cursor.isNull(4)) {
              _tmpTargetUnit = null;
            } else {
              _tmpTargetUnit = _cursor.getString(4);
            }
            _item.setTargetUnit(_tmpTargetUnit);
            final String _tmpIconName;
            if (_cursor.isNull(5)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(5);
            }
            _item.setIconName(_tmpIconName);
            final String _tmpIconColor;
            if (_cursor.isNull(6)) {
              _tmpIconColor = null;
            } else {
              _tmpIconColor = _cursor.getString(6);
            }
            _item.setIconColor(_tmpIconColor);
            final boolean _tmpMonday;
            final int _tmp;
            _tmp = _cursor.getInt(7);
            _tmpMonday = _tmp != 0;
            _item.setMonday(_tmpMonday);
            final boolean _tmpTuesday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(8);
            _tmpTuesday = _tmp_1 != 0;
            _item.setTuesday(_tmpTuesday);
            final boolean _tmpWednesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(9);
            _tmpWednesday = _tmp_2 != 0;
            _item.setWednesday(_tmpWednesday);
            final boolean _tmpThursday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(10);
            _tmpThursday = _tmp_3 != 0;
            _item.setThursday(_tmpThursday);
            final boolean _tmpFriday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(11);
            _tmpFriday = _tmp_4 != 0;
            _item.setFriday(_tmpFriday);
            final boolean _tmpSaturday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(12);
            _tmpSaturday = _tmp_5 != 0;
            _item.setSaturday(_tmpSaturday);
            final boolean _tmpSunday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(13);
            _tmpSunday = _tmp_6 != 0;
            _item.setSunday(_tmpSunday);
            final HabitFreqType _tmpFrequencyType;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(14);
            _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_7);
            _item.setFrequencyType(_tmpFrequencyType);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(15);
            _item.setInterval(_tmpInterval);
            final String _tmpSpecificDays;
            if (_cursor.isNull(16)) {
              _tmpSpecificDays = null;
            } else {
              _tmpSpecificDays = _cursor.getString(16);
            }
            _item.setSpecificDays(_tmpSpecificDays);
            // startDate is read at index 17, after specificDays, as placed in this SELECT.
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(17);
            _item.setStartDate(_tmpStartDate);
            final int _tmpPeriodDays;
            _tmpPeriodDays = _cursor.getInt(18);
            _item.setPeriodDays(_tmpPeriodDays);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(19);
            _item.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_8));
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

  // Flow version of the same candidate query. Each change to habit_table emits a freshly built
  // list.
  @Override
  public Flow<List<LinkedHabitOption>> getLinkedHabitCandidatesStream() {
    final String _sql = "SELECT id, name, type, target, targetUnit, iconName, iconColor, monday, tuesday, wednesday, thursday, friday, saturday, sunday, frequencyType, interval, specificDays, startDate, periodDays, periodUnit FROM habit_table WHERE archived = 0 ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"habit_table"}, new Callable<List<LinkedHabitOption>>() {
      @Override
      @NonNull
      public List<LinkedHabitOption> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LinkedHabitOption> _result = new ArrayList<LinkedHabitOption>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LinkedHabitOption _item;
            _item = new LinkedHabitOption();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item.setName(_tmpName);
            final int _tmpType;
            _tmpType = _cursor.getInt(2);
            _item.setType(_tmpType);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(3);
            _item.setTarget(_tmpTarget);
            final String _tmpTargetUnit;
            if (_cursor.isNull(4)) {
              _tmpTargetUnit = null;
            } else {
              _tmpTargetUnit = _cursor.getString(4);
            }
            _item.setTargetUnit(_tmpTargetUnit);
            final String _tmpIconName;
            if (_cursor.isNull(5)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(5);
            }
            _item.setIconName(_tmpIconName);
            final String _tmpIconColor;
            if (_cursor.isNull(6)) {
              _tmpIconColor = null;
            } else {
              _tmpIconColor = _cursor.getString(6);
            }
            _item.setIconColor(_tmpIconColor);
            final boolean _tmpMonday;
            final int _tmp;
            _tmp = _cursor.getInt(7);
            _tmpMonday = _tmp != 0;
            _item.setMonday(_tmpMonday);
            final boolean _tmpTuesday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(8);
            _tmpTuesday = _tmp_1 != 0;
            _item.setTuesday(_tmpTuesday);
            final boolean _tmpWednesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(9);
            _tmpWednesday = _tmp_2 != 0;
            _item.setWednesday(_tmpWednesday);
            final boolean _tmpThursday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(10);
            _tmpThursday = _tmp_3 != 0;
            _item.setThursday(_tmpThursday);
            final boolean _tmpFriday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(11);
            _tmpFriday = _tmp_4 != 0;
            _item.setFriday(_tmpFriday);
            final boolean _tmpSaturday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(12);
            _tmpSaturday = _tmp_5 != 0;
            _item.setSaturday(_tmpSaturday);
            final boolean _tmpSunday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(13);
            _tmpSunday = _tmp_6 != 0;
            _item.setSunday(_tmpSunday);
            final HabitFreqType _tmpFrequencyType;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(14);
            _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_7);
            _item.setFrequencyType(_tmpFrequencyType);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(15);
            _item.setInterval(_tmpInterval);
            final String _tmpSpecificDays;
            if (_cursor.isNull(16)) {
              _tmpSpecificDays = null;
            } else {
              _tmpSpecificDays = _cursor.getString(16);
            }
            _item.setSpecificDays(_tmpSpecificDays);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(17);
            _item.setStartDate(_tmpStartDate);
            final int _tmpPeriodDays;
            _tmpPeriodDays = _cursor.getInt(18);
            _item.setPeriodDays(_tmpPeriodDays);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(19);
            _item.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_8));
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

  // LiveData of the number of active habits, recounted on any habit_table change.
  @Override
  public LiveData<Integer> getObservableActiveHabitsCount() {
    // COUNT(id) counts rows whose id is not NULL. An aggregate without GROUP BY returns exactly
    // one row.
    final String _sql = "SELECT COUNT(id) FROM habit_table WHERE archived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"habit_table"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single row holds 0 when no habit is active, so the LiveData then emits 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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

  // Suspending, one-shot version of the same count; the result is 0 when no habit is active.
  @Override
  public Object getActiveHabitsCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(id) FROM habit_table WHERE archived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally because this statement serves only this run.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup of one habit by id, returning null when no row matches. Archived habits are
  // returned too.
  @Override
  public Object getHabit(final int habitId, final Continuation<? super Habit> $completion) {
    // SELECT * is still mapped by column name below, so the table's column order does not matter
    // here.
    final String _sql = "SELECT * FROM habit_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, habitId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Habit>() {
      @Override
      @Nullable
      public Habit call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
          final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday");
          final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
          final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
          final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
          final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
          final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
          final int _cursorIndexOfFrequencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyType");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfSpecificDays = CursorUtil.getColumnIndexOrThrow(_cursor, "specificDays");
          final int _cursorIndexOfTargetUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUnit");
          final int _cursorIndexOfPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDays");
          final int _cursorIndexOfPeriodUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "periodUnit");
          final Habit _result;
          // One row at most is turned into a Habit. With no match, the else branch returns null.
          if (_cursor.moveToFirst()) {
            _result = new Habit();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            _result.setTarget(_tmpTarget);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _result.setStartDate(_tmpStartDate);
            final boolean _tmpMonday;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMonday);
            _tmpMonday = _tmp != 0;
            _result.setMonday(_tmpMonday);
            final boolean _tmpTuesday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTuesday);
            _tmpTuesday = _tmp_1 != 0;
            _result.setTuesday(_tmpTuesday);
            final boolean _tmpWednesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWednesday);
            _tmpWednesday = _tmp_2 != 0;
            _result.setWednesday(_tmpWednesday);
            final boolean _tmpThursday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfThursday);
            _tmpThursday = _tmp_3 != 0;
            _result.setThursday(_tmpThursday);
            final boolean _tmpFriday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFriday);
            _tmpFriday = _tmp_4 != 0;
            _result.setFriday(_tmpFriday);
            final boolean _tmpSaturday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSaturday);
            _tmpSaturday = _tmp_5 != 0;
            _result.setSaturday(_tmpSaturday);
            final boolean _tmpSunday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSunday);
            _tmpSunday = _tmp_6 != 0;
            _result.setSunday(_tmpSunday);
            final boolean _tmpArchived;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfArchived);
            _tmpArchived = _tmp_7 != 0;
            _result.setArchived(_tmpArchived);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _result.setPriority(_tmpPriority);
            final String _tmpIconName;
            if (_cursor.isNull(_cursorIndexOfIconName)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            }
            _result.setIconName(_tmpIconName);
            final String _tmpIconColor;
            if (_cursor.isNull(_cursorIndexOfIconColor)) {
              _tmpIconColor = null;
            } else {
              _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            }
            _result.setIconColor(_tmpIconColor);
            final HabitFreqType _tmpFrequencyType;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFrequencyType);
            _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp_8);
            _result.setFrequencyType(_tmpFrequencyType);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            _result.setInterval(_tmpInterval);
            final String _tmpSpecificDays;
            if (_cursor.isNull(_cursorIndexOfSpecificDays)) {
              _tmpSpecificDays = null;
            } else {
              _tmpSpecificDays = _cursor.getString(_cursorIndexOfSpecificDays);
            }
            _result.setSpecificDays(_tmpSpecificDays);
            final String _tmpTargetUnit;
            if (_cursor.isNull(_cursorIndexOfTargetUnit)) {
              _tmpTargetUnit = null;
            } else {
              _tmpTargetUnit = _cursor.getString(_cursorIndexOfTargetUnit);
            }
            _result.setTargetUnit(_tmpTargetUnit);
            final int _tmpPeriodDays;
            _tmpPeriodDays = _cursor.getInt(_cursorIndexOfPeriodDays);
            _result.setPeriodDays(_tmpPeriodDays);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfPeriodUnit);
            _result.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_9));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking query for non-archived habits that have reminders, each paired with all of its
  // reminders, read inside one transaction.
  @Override
  public List<HabitWithReminders> getHabitWithReminders() {
    // The inner join drops habits with no reminder rows and repeats a habit once per reminder: a
    // habit with two reminders comes back as two rows.
    final String _sql = "SELECT habit_table.id, name, startDate, frequencyType, monday, tuesday, wednesday, thursday, friday, saturday, sunday, interval, specificDays FROM habit_table INNER JOIN reminder_table ON habit_table.id = habitId WHERE archived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Keyed by habit id. The containsKey check keeps one list per id, so repeated rows from
        // the join all receive the same list.
        final LongSparseArray<ArrayList<Reminder>> _collectionReminders = new LongSparseArray<ArrayList<Reminder>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // Column 0 is habit_table.id, the value matched against reminder_table.habitId.
          _tmpKey = _cursor.getLong(0);
          if (!_collectionReminders.containsKey(_tmpKey)) {
            _collectionReminders.put(_tmpKey, new ArrayList<Reminder>());
          }
        }
        // Rewinds so the building loop below starts again from the first row.
        _cursor.moveToPosition(-1);
        // Loads all reminders for the collected ids with one IN query into the lists.
        __fetchRelationshipreminderTableAscomObdeVikReachItDataModelReminder(_collectionReminders);
        final List<HabitWithReminders> _result = new ArrayList<HabitWithReminders>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final HabitWithReminders _item;
          final HabitDetailsForReminder _tmpHabit;
          final int _tmpId;
          _tmpId = _cursor.getInt(0);
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final long _tmpStartDate;
          _tmpStartDate = _cursor.getLong(2);
          final HabitFreqType _tmpFrequencyType;
          final int _tmp;
          _tmp = _cursor.getInt(3);
          _tmpFrequencyType = Converters.fromIntToHabitFreqType(_tmp);
          final boolean _tmpMonday;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(4);
          _tmpMonday = _tmp_1 != 0;
          final boolean _tmpTuesday;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(5);
          _tmpTuesday = _tmp_2 != 0;
          final boolean _tmpWednesday;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(6);
          _tmpWednesday = _tmp_3 != 0;
          final boolean _tmpThursday;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(7);
          _tmpThursday = _tmp_4 != 0;
          final boolean _tmpFriday;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(8);
          _tmpFriday = _tmp_5 != 0;
          final boolean _tmpSaturday;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(9);
          _tmpSaturday = _tmp_6 != 0;
          final boolean _tmpSunday;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(10);
          _tmpSunday = _tmp_7 != 0;
          final int _tmpInterval;
          _tmpInterval = _cursor.getInt(11);
          final String _tmpSpecificDays;
          if (_cursor.isNull(12)) {
            _tmpSpecificDays = null;
          } else {
            _tmpSpecificDays = _cursor.getString(12);
          }
          // Constructor arguments follow the SELECT order from id to specificDays. This shape
          // carries no priority or icon data.
          _tmpHabit = new HabitDetailsForReminder(_tmpId,_tmpName,_tmpStartDate,_tmpFrequencyType,_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday,_tmpInterval,_tmpSpecificDays);
          final ArrayList<Reminder> _tmpRemindersCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(0);
          // Non-null, because each id went into the map in the first pass. A habit returned twice
          // has both entries holding this same list of all its reminders.
          _tmpRemindersCollection = _collectionReminders.get(_tmpKey_1);
          _item = new HabitWithReminders(_tmpHabit,_tmpRemindersCollection);
          _result.add(_item);
        }
        // Success is marked only after all rows are built, as in the other blocking reads.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list: conversions here are direct static calls into Converters, so no
  // converter instances need to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the DateStatus lists in _map, keyed by habit id, with the matching date_table rows. It
  // adds to the lists it is given and returns nothing.
  private void __fetchRelationshipdateTableAscomObdeVikReachItDataModelDateStatus(
      @NonNull final LongSparseArray<ArrayList<DateStatus>> _map) {
    // With no ids there is nothing to fetch, and returning here avoids building an IN () with no
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Above RoomDatabase.MAX_BIND_PARAMETER_CNT ids, RelationUtil splits the map into smaller maps
    // and calls this method on each. If that limit is 999, 1500 ids are fetched as 999 and then
    // 501.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipdateTableAscomObdeVikReachItDataModelDateStatus(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns date, habitId and status, in that order; the positions 0 to 2 used below depend on
    // it.
    _stringBuilder.append("SELECT `date`,`habitId`,`status` FROM `date_table` WHERE `habitId` IN (");
    final int _inputSize = _map.size();
    // Writes one comma-separated ? per id: three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no other parameters, so the argument count equals the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from index 1 in keyAt order, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Plain read with no cancellation signal; it runs inside whatever transaction the caller
    // opened.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // habitId is found by name. -1 means the column is absent, and every list is then left as it
      // was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "habitId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT built above.
      final int _cursorIndexOfDate = 0;
      final int _cursorIndexOfHabitId = 1;
      final int _cursorIndexOfStatus = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each row is routed to its habit's list by habitId. The null check skips any row whose
        // habitId is not a key in this map.
        final ArrayList<DateStatus> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DateStatus _item_1;
          final long _tmpDate;
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          final int _tmpHabitId;
          _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          // DateStatus is built from date, habitId and status, in that order.
          _item_1 = new DateStatus(_tmpDate,_tmpHabitId,_tmpStatus);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same fetch as for date statuses, but fills Reminder lists from reminder_table, keyed by habit
  // id.
  private void __fetchRelationshipreminderTableAscomObdeVikReachItDataModelReminder(
      @NonNull final LongSparseArray<ArrayList<Reminder>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Oversized maps are split exactly as in the date fetch, with this method called again on each
    // part.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipreminderTableAscomObdeVikReachItDataModelReminder(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns id, time and habitId, giving the positions 0, 1 and 2 used below.
    _stringBuilder.append("SELECT `id`,`time`,`habitId` FROM `reminder_table` WHERE `habitId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // As above, a missing habitId column leaves every reminder list unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "habitId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTime = 1;
      final int _cursorIndexOfHabitId = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A reminder whose habitId is not a key in this map is skipped.
        final ArrayList<Reminder> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Reminder _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpTime;
          _tmpTime = _cursor.getInt(_cursorIndexOfTime);
          final int _tmpHabitId;
          _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
          // Reminder(id, time, habitId) matches the positions read just above.
          _item_1 = new Reminder(_tmpId,_tmpTime,_tmpHabitId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
