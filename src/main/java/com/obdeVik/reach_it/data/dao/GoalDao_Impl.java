/*
 * Stores and reads goals, plus the tasks and habit links tied to them, through Room on SQLite. The
 * constructor builds one insert, delete or update adapter per statement shape. Blocking write
 * methods hand entities to these adapters inside a transaction, and shared binders keep goal and
 * link column positions in step. Suspending single-statement writes go through __executeUpdate.
 * Reads come back as LiveData or Flow that rerun when their tables change, or as one-shot
 * coroutine or ListenableFuture results, and all goal rows are built by
 * __entityCursorConverter_Goal.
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
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.obdeVik.reach_it.data.Converters;
import com.obdeVik.reach_it.data.dto.GoalCard;
import com.obdeVik.reach_it.data.dto.GoalUpdateCompleteStatus;
import com.obdeVik.reach_it.data.dto.GoalsProgress;
import com.obdeVik.reach_it.data.dto.ItemPriority;
import com.obdeVik.reach_it.data.dto.LinkedGoal;
import com.obdeVik.reach_it.data.dto.LinkedGoalOption;
import com.obdeVik.reach_it.data.dto.LinkedHabitOption;
import com.obdeVik.reach_it.data.model.Goal;
import com.obdeVik.reach_it.data.model.GoalHabitLink;
import com.obdeVik.reach_it.data.model.Task;
import com.obdeVik.reach_it.utilities.GoalTargetType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Kept by hand in the form Room's processor gives, on goal_table (with task_table and
 * goal_habit_link_table for the cards and links). A goal is completed when completed is 1; its
 * tasks are the task_table rows with its goalId, done when check is 1. The queries follow the
 * meaning of GoalDao's methods on these tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoalDao_Impl implements GoalDao {
  // The one database that every adapter, query and transaction in this class runs against; each
  // blocking write begins and ends its transaction here.
  private final RoomDatabase __db;

  // Each adapter is built once in the constructor and reuses one compiled statement across calls,
  // binding fresh values for each entity.
  private final EntityInsertionAdapter<Goal> __insertionAdapterOfGoal;

  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  private final EntityInsertionAdapter<GoalHabitLink> __insertionAdapterOfGoalHabitLink;

  // Deletes by id alone, so only the key of the passed Goal matters.
  private final EntityDeletionOrUpdateAdapter<Goal> __deletionAdapterOfGoal;

  private final EntityDeletionOrUpdateAdapter<Goal> __updateAdapterOfGoal;

  // Writes only the completed flag of a goal row, taking its values from the smaller
  // GoalUpdateCompleteStatus object and matching on its id.
  private final EntityDeletionOrUpdateAdapter<GoalUpdateCompleteStatus> __updateAdapterOfGoalUpdateCompleteStatusAsGoal;

  // Matches a link row on the goalId and habitId pair rather than on a single id.
  private final EntityDeletionOrUpdateAdapter<GoalHabitLink> __updateAdapterOfGoalHabitLink;

  // SET list for the goal update. Its order fixes the positions 1 to 14 that __bindGoal fills. A
  // column added here must also be bound there and added to the insert list, and the WHERE id then
  // moves past it from position 15.
  private static final String __GOAL_COLUMNS = "`id` = ?,`name` = ?,`target_date` = ?,`goal_target` = ?,`target_units` = ?,`current_progress` = ?,`category` = ?,`notes` = ?,`date_created` = ?,`completed` = ?,`priority` = ?,`iconName` = ?,`iconColor` = ?,`targetType` = ?";

  // The goal with the number of its linked habits, of its tasks and of its done tasks.
  private static final String __GOAL_CARD_SELECT = "SELECT goal_table.*, "
      + "(SELECT COUNT(*) FROM goal_habit_link_table WHERE goal_habit_link_table.goalId = goal_table.id) AS habitCount, "
      + "(SELECT COUNT(*) FROM task_table WHERE task_table.goalId = goal_table.id) AS taskCount, "
      + "(SELECT COUNT(*) FROM task_table WHERE task_table.goalId = goal_table.id AND task_table.`check` = 1) AS completedTask "
      + "FROM goal_table ";

  // __readLinkedGoals reads by position (0 id, 1 name, 2 iconName, 3 iconColor, 4 completed, 5
  // linkType), so this SELECT order must stay as it is. The inner join leaves out goals with no
  // link row for the habit, and the single ? takes the habitId.
  private static final String __LINKED_GOAL_SELECT = "SELECT goal_table.id, goal_table.name, goal_table.iconName, goal_table.iconColor, goal_table.completed, goal_habit_link_table.linkType "
      + "FROM goal_table INNER JOIN goal_habit_link_table ON goal_table.id = goal_habit_link_table.goalId "
      + "WHERE goal_habit_link_table.habitId = ? ORDER BY goal_table.priority";

  // Only builds the adapters; no SQL runs until a write method hands an entity to one of them.
  public GoalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoal = new EntityInsertionAdapter<Goal>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a Goal whose id is 0 gets a row id chosen by
        // SQLite, which insertAndReturnId then returns. A nonzero id is inserted as given. OR
        // ABORT makes a constraint clash throw instead of overwriting.
        return "INSERT OR ABORT INTO `goal_table` (`id`,`name`,`target_date`,`goal_target`,`target_units`,`current_progress`,`category`,`notes`,`date_created`,`completed`,`priority`,`iconName`,`iconColor`,`targetType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Goal entity) {
        // Uses the same binder as the update adapter, so insert and update write each column at
        // the same position.
        __bindGoal(statement, entity);
      }
    };
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Uses the same nullif rule for the task id as the goal insert: an id of 0 lets SQLite
        // assign the key.
        return "INSERT OR ABORT INTO `task_table` (`id`,`goalId`,`description`,`check`,`priority`,`date`,`time`,`reminderOn`,`completedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Task entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGoalId());
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // The check flag is stored as 1 or 0, which is what the done-task count in
        // __GOAL_CARD_SELECT tests for.
        statement.bindLong(4, entity.getCheck() ? 1 : 0);
        statement.bindLong(5, entity.getPriority());
        statement.bindLong(6, entity.getDate());
        // A null time is stored as NULL rather than 0, so it can be told apart from a real value.
        if (entity.getTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTime());
        }
        statement.bindLong(8, entity.isReminderOn() ? 1 : 0);
        statement.bindLong(9, entity.getCompletedDate());
      }
    };
    this.__insertionAdapterOfGoalHabitLink = new EntityInsertionAdapter<GoalHabitLink>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no nullif here, because the goalId and habitId come from the caller as given.
        // Any constraint clash aborts the statement and throws.
        return "INSERT OR ABORT INTO `goal_habit_link_table` (`goalId`,`habitId`,`linkType`,`linkTarget`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final GoalHabitLink entity) {
        __bindGoalHabitLink(statement, entity);
      }
    };
    this.__deletionAdapterOfGoal = new EntityDeletionOrUpdateAdapter<Goal>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `goal_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Goal entity) {
        // Position 1 is the only placeholder in the DELETE, so it takes the id.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfGoal = new EntityDeletionOrUpdateAdapter<Goal>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `goal_table` SET " + __GOAL_COLUMNS + " WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Goal entity) {
        __bindGoal(statement, entity);
        // Positions 1 to 14 are the SET values from __bindGoal, and 15 is the WHERE id. For a Goal
        // with id 7, both position 1 and position 15 get 7, so the key is rewritten to itself.
        statement.bindLong(15, entity.getId());
      }
    };
    this.__updateAdapterOfGoalUpdateCompleteStatusAsGoal = new EntityDeletionOrUpdateAdapter<GoalUpdateCompleteStatus>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `goal_table` SET `id` = ?,`completed` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final GoalUpdateCompleteStatus entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.isCompleted() ? 1 : 0);
        // The same id fills the SET at position 1 and the WHERE at position 3, so the row keeps
        // its key and only completed changes.
        statement.bindLong(3, entity.getId());
      }
    };
    this.__updateAdapterOfGoalHabitLink = new EntityDeletionOrUpdateAdapter<GoalHabitLink>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a row already holding the new key values is removed rather than
        // failing the update. Positions 5 and 6 repeat the entity's own pair, so the key itself
        // stays the same.
        return "UPDATE OR REPLACE `goal_habit_link_table` SET `goalId` = ?,`habitId` = ?,`linkType` = ?,`linkTarget` = ? WHERE `goalId` = ? AND `habitId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final GoalHabitLink entity) {
        __bindGoalHabitLink(statement, entity);
        statement.bindLong(5, entity.getGoalId());
        statement.bindLong(6, entity.getHabitId());
      }
    };
  }

  // Fills positions 1 to 14 in the column order that both goal statements share. Nullable text is
  // bound as NULL when absent, completed is bound as 1 or 0, and the target type is bound as the
  // int from Converters.
  private static void __bindGoal(final SupportSQLiteStatement statement, final Goal entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    statement.bindLong(3, entity.getTargetDate());
    statement.bindLong(4, entity.getGoalTarget());
    if (entity.getTargetUnits() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getTargetUnits());
    }
    statement.bindLong(6, entity.getCurrentProgress());
    statement.bindLong(7, entity.getCategory());
    if (entity.getNotes() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getNotes());
    }
    if (entity.getDateCreated() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getDateCreated());
    }
    statement.bindLong(10, entity.isCompleted() ? 1 : 0);
    statement.bindLong(11, entity.getPriority());
    statement.bindString(12, entity.getIconName());
    statement.bindString(13, entity.getIconColor());
    statement.bindLong(14, Converters.fromGoalTargetTypeToInt(entity.getTargetType()));
  }

  // Fills positions 1 to 4 for both the link insert and the link update. The link type is stored
  // as the int from Converters, and an absent linkTarget is stored as NULL.
  private static void __bindGoalHabitLink(final SupportSQLiteStatement statement, final GoalHabitLink entity) {
    statement.bindLong(1, entity.getGoalId());
    statement.bindLong(2, entity.getHabitId());
    statement.bindLong(3, Converters.fromHabitLinkTypeToInt(entity.getLinkType()));
    if (entity.getLinkTarget() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.getLinkTarget());
    }
  }

  // Wraps the interface's default body in one transaction. Any adapter-based write it makes
  // through this object opens a nested transaction that joins this one, so a throw anywhere rolls
  // the whole group back. The returned ids are only committed once endTransaction runs after
  // setTransactionSuccessful.
  @Override
  public List<Long> insertGoalWithTasksAndLinkHabits(final Goal goal, final List<Task> tasks,
      final List<LinkedHabitOption> habits) {
    __db.beginTransaction();
    try {
      final List<Long> _result = GoalDao.DefaultImpls.insertGoalWithTasksAndLinkHabits(GoalDao_Impl.this, goal, tasks, habits);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default body in one transaction, so the goal and its link changes are stored together
  // or not at all.
  @Override
  public void updateGoalAndLinkedHabits(final Goal goal, final List<GoalHabitLink> goalHabitLinks) {
    __db.beginTransaction();
    try {
      GoalDao.DefaultImpls.updateGoalAndLinkedHabits(GoalDao_Impl.this, goal, goalHabitLinks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Goal goal) {
    // Room throws here if the thread is inside a suspending transaction, where blocking calls like
    // this one are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGoal.insertAndReturnId(goal);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertTasks(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as the tasks in the list, one id for each task.
      final List<Long> _result = __insertionAdapterOfTask.insertAndReturnIdsList(tasks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGoalHabitLinkList(final List<GoalHabitLink> goalHabitLinkList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoalHabitLink.insert(goalHabitLinkList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Goal goal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the goal's id, nothing changes and no error is raised.
      __updateAdapterOfGoal.handle(goal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Goal> goals) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every goal in the list is written within this single transaction, so one failure undoes
      // the whole batch.
      __updateAdapterOfGoal.handleMultiple(goals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCompleteStatus(final GoalUpdateCompleteStatus goalUpdateCompleteStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGoalUpdateCompleteStatusAsGoal.handle(goalUpdateCompleteStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllGoalHabitLink(final List<GoalHabitLink> goalHabitLinks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each link is matched on its own goalId and habitId pair, all within one transaction.
      __updateAdapterOfGoalHabitLink.handleMultiple(goalHabitLinks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Goal goal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A goal id with no matching row deletes nothing and does not throw.
      __deletionAdapterOfGoal.handle(goal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs one bound UPDATE statement in its own transaction, off the caller's coroutine.
   */
  private Object __executeUpdate(final String _sql, final long[] _args,
      final Continuation<? super Unit> $completion) {
    // Passing true asks Room to run the callable on its transaction executor. The result is
    // delivered through $completion rather than returned directly.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Binds the arguments in order to positions 1 to n. For example, updateItemPriority passes
        // {priority, id}, so the priority fills the SET and the id fills the WHERE.
        for (int i = 0; i < _args.length; i++) {
          _stmt.bindLong(i + 1, _args[i]);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is closed after the transaction ends, whether the update succeeded or
          // threw.
          _stmt.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateItemPriority(final int id, final int priority,
      final Continuation<? super Unit> $completion) {
    // The int arguments widen to long for binding; the array order follows the ? order in the SQL.
    return __executeUpdate("UPDATE goal_table SET priority = ? WHERE id = ?", new long[] {priority, id}, $completion);
  }

  @Override
  public Object updateGoalTargetType(final int goalId, final GoalTargetType targetType,
      final Continuation<? super Unit> $completion) {
    // The enum is stored as the same int that __bindGoal writes for targetType, so both write
    // paths agree.
    return __executeUpdate("UPDATE goal_table SET targetType = ? WHERE id = ?", new long[] {Converters.fromGoalTargetTypeToInt(targetType), goalId}, $completion);
  }

  @Override
  public Object incrementProgress(final int goalId, final Continuation<? super Unit> $completion) {
    // The add happens inside SQL, so reading and writing the progress is one statement; for
    // example, a progress of 4 becomes 5. An id with no row changes nothing.
    return __executeUpdate("UPDATE goal_table SET current_progress = current_progress + 1 WHERE id = ?", new long[] {goalId}, $completion);
  }

  @Override
  public Object decrementProgress(final int goalId, final Continuation<? super Unit> $completion) {
    // Subtracts one in SQL; for example, a progress of 3 becomes 2.
    return __executeUpdate("UPDATE goal_table SET current_progress = current_progress - 1 WHERE id = ?", new long[] {goalId}, $completion);
  }

  @Override
  public Object setProgress(final int goalId, final int newProgress,
      final Continuation<? super Unit> $completion) {
    // Overwrites the stored progress with newProgress directly, without reading the old value
    // first.
    return __executeUpdate("UPDATE goal_table SET current_progress = ? WHERE id = ?", new long[] {newProgress, goalId}, $completion);
  }

  @Override
  public Object updateItemsPriorities(final List<ItemPriority> items,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the interface's default body inside one suspending transaction, so
    // everything it writes commits together or not at all.
    return androidx.room.RoomDatabaseKt.withTransaction(__db, (__cont) -> GoalDao.DefaultImpls.updateItemsPriorities(GoalDao_Impl.this, items, __cont), $completion);
  }

  @Override
  public Object getAllItemsPriorities(final Continuation<? super List<ItemPriority>> $completion) {
    // A one-shot query, released in the finally block below once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, priority FROM goal_table", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ItemPriority>>() {
      @Override
      @NonNull
      public List<ItemPriority> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ItemPriority> _result = new ArrayList<ItemPriority>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Reads by position, matching the SELECT order: 0 is id and 1 is priority.
            _result.add(new ItemPriority(_cursor.getInt(0), _cursor.getInt(1)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Goal>> getActiveGoals() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM goal_table WHERE completed = 0 ORDER BY priority ASC", 0);
    // The LiveData reruns the query each time goal_table changes. The statement must therefore
    // outlive every single run, so it is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[] {"goal_table"}, false, new Callable<List<Goal>>() {
      @Override
      public List<Goal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Goal> _result = new ArrayList<Goal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Goal(_cursor));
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
  public Flow<List<GoalCard>> getActiveCardGoals() {
    // completed != 1 keeps rows whose completed is 0. The Flow watches the task and link tables as
    // well, so checking a task re-emits the cards with new counts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__GOAL_CARD_SELECT + "WHERE goal_table.completed != 1 ORDER BY goal_table.priority", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"goal_habit_link_table", "task_table", "goal_table"}, new Callable<List<GoalCard>>() {
      @Override
      @NonNull
      public List<GoalCard> call() throws Exception {
        return __readGoalCards(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<GoalCard>> getCompletedCardGoals() {
    // No completion date is stored; the latest goals come first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__GOAL_CARD_SELECT + "WHERE goal_table.completed = 1 ORDER BY goal_table.id DESC", 0);
    // Watches the same three tables as the active cards, because the counts come from the task and
    // link tables.
    return __db.getInvalidationTracker().createLiveData(new String[] {"goal_habit_link_table", "task_table", "goal_table"}, false, new Callable<List<GoalCard>>() {
      @Override
      public List<GoalCard> call() throws Exception {
        return __readGoalCards(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds each card from the goal columns plus the three counts. For example, a goal with 2 link
  // rows and 3 tasks, of which 1 has check = 1, gives habitCount 2, taskCount 3 and completedTask
  // 1.
  private List<GoalCard> __readGoalCards(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The count columns are looked up by alias, so the extra columns from the card SELECT are
      // found no matter where they sit in the row.
      final int _cursorIndexOfHabitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "habitCount");
      final int _cursorIndexOfTaskCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCount");
      final int _cursorIndexOfCompletedTask = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTask");
      final List<GoalCard> _result = new ArrayList<GoalCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new GoalCard(__entityCursorConverter_Goal(_cursor), _cursor.getInt(_cursorIndexOfHabitCount),
            _cursor.getInt(_cursorIndexOfTaskCount), _cursor.getInt(_cursorIndexOfCompletedTask)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Flow<Goal> getGoalDetailsStream(final int goalId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM goal_table WHERE id = ?", 1);
    _statement.bindLong(1, goalId);
    // Emits null when no row has the id, for example after the goal is deleted, and emits again on
    // any goal_table change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"goal_table"}, new Callable<Goal>() {
      @Override
      @Nullable
      public Goal call() throws Exception {
        return __readGoal(_statement, null);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ListenableFuture<Goal> getGoalForEdit(final int goalId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM goal_table WHERE id = ?", 1);
    _statement.bindLong(1, goalId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing true lets the future release the statement once it finishes. Cancelling the future
    // fires the signal, which stops the running query.
    return GuavaRoom.createListenableFuture(__db, false, new Callable<Goal>() {
      @Override
      @Nullable
      public Goal call() throws Exception {
        return __readGoal(_statement, _cancellationSignal);
      }
    }, _statement, true, _cancellationSignal);
  }

  /**
   * The first goal the query gives, or null when there is none.
   */
  private Goal __readGoal(final RoomSQLiteQuery _statement, final CancellationSignal _cancellationSignal) {
    // The stream passes null for the signal, so only the ListenableFuture path can cancel a
    // running query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
    try {
      // Only the first row is read; with an id match there is at most one row for each id in these
      // queries.
      return _cursor.moveToFirst() ? __entityCursorConverter_Goal(_cursor) : null;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<List<LinkedGoalOption>> getObservableLinkedGoalOptions() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, name, iconName, iconColor FROM goal_table ORDER BY priority", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"goal_table"}, false, new Callable<List<LinkedGoalOption>>() {
      @Override
      public List<LinkedGoalOption> call() throws Exception {
        // Reruns on each goal_table change and lists goals in priority order, the same as the
        // one-shot version below.
        return __readLinkedGoalOptions(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getLinkedGoalOptions(final Continuation<? super List<LinkedGoalOption>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, name, iconName, iconColor FROM goal_table ORDER BY priority", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LinkedGoalOption>>() {
      @Override
      @NonNull
      public List<LinkedGoalOption> call() throws Exception {
        try {
          return __readLinkedGoalOptions(_statement);
        } finally {
          // Released after the single read, because this query never runs again.
          _statement.release();
        }
      }
    }, $completion);
  }

  private List<LinkedGoalOption> __readLinkedGoalOptions(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LinkedGoalOption> _result = new ArrayList<LinkedGoalOption>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A null name is kept as null; the icon fields are read as strings without a null check.
        _result.add(new LinkedGoalOption(_cursor.getInt(0), _cursor.isNull(1) ? null : _cursor.getString(1), _cursor.getString(2), _cursor.getString(3)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<List<LinkedGoal>> getLinkedGoalsObservable(final int habitId) {
    // The goals linked to the habit, each with its link type (callers treat every goal returned
    // as linked).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__LINKED_GOAL_SELECT, 1);
    _statement.bindLong(1, habitId);
    // Watches both tables, so adding or removing a link re-emits the list even if no goal row
    // changed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"goal_table", "goal_habit_link_table"}, false, new Callable<List<LinkedGoal>>() {
      @Override
      public List<LinkedGoal> call() throws Exception {
        return __readLinkedGoals(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getLinkedGoals(final int habitId, final Continuation<? super List<LinkedGoal>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__LINKED_GOAL_SELECT, 1);
    _statement.bindLong(1, habitId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LinkedGoal>>() {
      @Override
      @NonNull
      public List<LinkedGoal> call() throws Exception {
        try {
          return __readLinkedGoals(_statement);
        } finally {
          // Released once the single read is done, just as in getLinkedGoalOptions.
          _statement.release();
        }
      }
    }, $completion);
  }

  private List<LinkedGoal> __readLinkedGoals(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LinkedGoal> _result = new ArrayList<LinkedGoal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A completed value of 0 reads as false and any other value as true. The stored link type
        // int is mapped back through Converters, the reverse of __bindGoalHabitLink.
        _result.add(new LinkedGoal(_cursor.getInt(0), _cursor.isNull(1) ? null : _cursor.getString(1), _cursor.getString(2),
            _cursor.getString(3), _cursor.getInt(4) != 0, Converters.fromIntToHabitLinkType(_cursor.getInt(5))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public LiveData<GoalsProgress> getGoalsProgress() {
    // Completed goals out of all goals.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) AS goalCount, TOTAL(completed = 1) AS completedGoal FROM goal_table", 0);
    // The aggregate always yields one row, even on an empty table: COUNT gives 0 and TOTAL gives
    // 0.0, which reads as 0. With 5 goals, 2 of them with completed = 1, the row is 5 and 2.0,
    // giving goalCount 5 and completedGoal 2.
    return __db.getInvalidationTracker().createLiveData(new String[] {"goal_table"}, false, new Callable<GoalsProgress>() {
      @Override
      public GoalsProgress call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final GoalsProgress _result = new GoalsProgress();
          // If no row comes back, the GoalsProgress is still returned with whatever defaults its
          // constructor sets.
          if (_cursor.moveToFirst()) {
            _result.setGoalCount(_cursor.getInt(0));
            _result.setCompletedGoal(_cursor.getInt(1));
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
  public LiveData<Integer> activeGoalsCount() {
    // completed != 1 counts the same rows as the active goal list, where completed is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM goal_table WHERE goal_table.completed != 1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"goal_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An aggregate COUNT always gives a row, so the 0 fallback only covers a cursor with no
          // rows.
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

  // Column indices are looked up by name on every call. This lets the same converter serve both
  // SELECT * and the card query, where extra count columns follow the goal columns.
  private static Goal __entityCursorConverter_Goal(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(cursor, "target_date");
    final int _cursorIndexOfGoalTarget = CursorUtil.getColumnIndexOrThrow(cursor, "goal_target");
    final int _cursorIndexOfTargetUnits = CursorUtil.getColumnIndexOrThrow(cursor, "target_units");
    final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(cursor, "current_progress");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(cursor, "date_created");
    final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
    final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(cursor, "iconName");
    final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(cursor, "iconColor");
    final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(cursor, "targetType");
    // The constructor takes only the icon name and color; every other field is set through the
    // setters below.
    final Goal _entity = new Goal(cursor.getString(_cursorIndexOfIconName), cursor.getString(_cursorIndexOfIconColor));
    _entity.setId(cursor.getInt(_cursorIndexOfId));
    _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    _entity.setTargetDate(cursor.getInt(_cursorIndexOfTargetDate));
    _entity.setGoalTarget(cursor.getInt(_cursorIndexOfGoalTarget));
    _entity.setTargetUnits(cursor.isNull(_cursorIndexOfTargetUnits) ? null : cursor.getString(_cursorIndexOfTargetUnits));
    _entity.setCurrentProgress(cursor.getInt(_cursorIndexOfCurrentProgress));
    _entity.setCategory(cursor.getInt(_cursorIndexOfCategory));
    _entity.setNotes(cursor.isNull(_cursorIndexOfNotes) ? null : cursor.getString(_cursorIndexOfNotes));
    _entity.setDateCreated(cursor.isNull(_cursorIndexOfDateCreated) ? null : cursor.getString(_cursorIndexOfDateCreated));
    // Reads back the 1 or 0 written by __bindGoal as a boolean, where any nonzero value is true.
    _entity.setCompleted(cursor.getInt(_cursorIndexOfCompleted) != 0);
    _entity.setPriority(cursor.getInt(_cursorIndexOfPriority));
    // Turns the stored int back into the enum, the reverse of the mapping in __bindGoal and
    // updateGoalTargetType.
    _entity.setTargetType(Converters.fromIntToGoalTargetType(cursor.getInt(_cursorIndexOfTargetType)));
    return _entity;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no type converters for the database to supply; this class calls Converters' static
    // methods directly instead.
    return Collections.emptyList();
  }
}
