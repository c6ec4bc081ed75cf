/*
 * Inserts goals, tasks, habits and goal–habit links into Room tables, using one insertion adapter
 * per entity that maps object fields onto positional SQL parameters. Each public insert method
 * opens a transaction on the shared database, runs its adapter and marks the transaction
 * successful before ending it, so a thrown exception rolls that insert back. insertTemplate wraps
 * the interface's default template logic in one outer transaction, so its inserts commit or roll
 * back together. Goals and links use INSERT OR ABORT, so a conflicting row throws; tasks and
 * habits use INSERT OR IGNORE, so a conflicting row is skipped.
 */
package com.obdeVik.reach_it.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdeVik.reach_it.data.Converters;
import com.obdeVik.reach_it.data.dto.TemplateHabit;
import com.obdeVik.reach_it.data.model.Goal;
import com.obdeVik.reach_it.data.model.GoalHabitLink;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.data.model.Task;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateDao_Impl implements TemplateDao {
  // Shared database handle; every insert method begins and ends its transaction on it, and all
  // four adapters are built against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Goal> __insertionAdapterOfGoal;

  private final EntityInsertionAdapter<Habit> __insertionAdapterOfHabit;

  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  private final EntityInsertionAdapter<GoalHabitLink> __insertionAdapterOfGoalHabitLink;

  public TemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Goal adapter: the column list and the binding order below must match position for position,
    // 14 parameters in all.
    this.__insertionAdapterOfGoal = new EntityInsertionAdapter<Goal>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `goal_table` (`id`,`name`,`target_date`,`goal_target`,`target_units`,`current_progress`,`category`,`notes`,`date_created`,`completed`,`priority`,`iconName`,`iconColor`,`targetType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Goal value) {
        // The id goes into nullif(?, 0), so an id of 0 becomes NULL and SQLite assigns a new row
        // id, while a nonzero id is stored as given and, under OR ABORT, makes the insert throw if
        // that id already exists.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTargetDate());
        stmt.bindLong(4, value.getGoalTarget());
        if (value.getTargetUnits() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTargetUnits());
        }
        stmt.bindLong(6, value.getCurrentProgress());
        stmt.bindLong(7, value.getCategory());
        if (value.getNotes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotes());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateCreated());
        }
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false.
        _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getPriority());
        if (value.getIconName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIconName());
        }
        if (value.getIconColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIconColor());
        }
        final Converters _converters = Converters.INSTANCE;
        // The target type enum is stored as the integer returned by the static Converters method;
        // reading it back depends on the reverse mapping staying consistent.
        stmt.bindLong(14, Converters.fromGoalTargetTypeToInt(value.getTargetType()));
      }
    };
    // Task adapter: OR IGNORE means a row that conflicts with an existing one is skipped rather
    // than failing the batch.
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `task_table` (`id`,`goalId`,`description`,`check`,`priority`,`date`,`time`,`reminderOn`,`completedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Task value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGoalId());
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final int _tmp;
        _tmp = value.getCheck() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getPriority());
        stmt.bindLong(6, value.getDate());
        // Time is a nullable boxed value, so a missing time is stored as SQL NULL instead of a
        // number.
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTime());
        }
        final int _tmp_1;
        _tmp_1 = value.isReminderOn() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getCompletedDate());
      }
    };
    this.__insertionAdapterOfHabit = new EntityInsertionAdapter<Habit>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `habit_table` (`id`,`name`,`type`,`target`,`startDate`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`archived`,`priority`,`iconName`,`iconColor`,`frequencyType`,`interval`,`specificDays`,`targetUnit`,`periodDays`,`periodUnit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Habit value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getTarget());
        stmt.bindLong(5, value.getStartDate());
        // The seven weekday flags fill columns 6 to 12 in Monday-to-Sunday order, each as 1 or 0.
        final int _tmp;
        _tmp = value.isMonday() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTuesday() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isWednesday() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isThursday() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isFriday() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSaturday() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSunday() ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isArchived() ? 1 : 0;
        stmt.bindLong(13, _tmp_7);
        stmt.bindLong(14, value.getPriority());
        if (value.getIconName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconName());
        }
        if (value.getIconColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIconColor());
        }
        final Converters _converters = Converters.INSTANCE;
        stmt.bindLong(17, Converters.fromHabitFreqTypeToInt(value.getFrequencyType()));
        stmt.bindLong(18, value.getInterval());
        if (value.getSpecificDays() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSpecificDays());
        }
        if (value.getTargetUnit() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTargetUnit());
        }
        stmt.bindLong(21, value.getPeriodDays());
        final Converters _converters_1 = Converters.INSTANCE;
        // The period unit enum is stored as an integer through Converters, the same way as the
        // frequency type in column 17.
        stmt.bindLong(22, Converters.fromHabitFrequencySupportedPeriodToInt(value.getPeriodUnit()));
      }
    };
    // Link adapter: goalId and habitId are bound as given with no nullif, so both must already
    // hold real ids, and a conflicting row aborts the insert.
    this.__insertionAdapterOfGoalHabitLink = new EntityInsertionAdapter<GoalHabitLink>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `goal_habit_link_table` (`goalId`,`habitId`,`linkType`,`linkTarget`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GoalHabitLink value) {
        stmt.bindLong(1, value.getGoalId());
        stmt.bindLong(2, value.getHabitId());
        final Converters _converters = Converters.INSTANCE;
        stmt.bindLong(3, Converters.fromHabitLinkTypeToInt(value.getLinkType()));
        // linkTarget is a boxed Integer, so a missing target is stored as NULL.
        if (value.getLinkTarget() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLinkTarget());
        }
      }
    };
  }

  @Override
  public long insertGoal(final Goal goal) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached; an
    // exception skips it and the insert is rolled back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, or the explicit id if one was given.
      long _result = __insertionAdapterOfGoal.insertAndReturnId(goal);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTasks(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All tasks go in within one transaction; rows ignored on conflict are dropped silently.
      __insertionAdapterOfTask.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertHabits(final List<Habit> habits) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed id per habit in list order; a habit skipped by OR IGNORE gets -1, the
      // Android insert result for a row that was not inserted.
      Long[] _result = __insertionAdapterOfHabit.insertAndReturnIdsArrayBox(habits);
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
  public void insertTemplate(final Goal goal, final List<Task> tasks,
      final List<TemplateHabit> habits) {
    // The outer transaction makes the nested insert methods' own transactions join it, so the
    // goal, tasks and habits are saved together or not at all.
    __db.beginTransaction();
    try {
      // Runs the template logic defined as the interface's default body, passing this instance as
      // the DAO it works through.
      TemplateDao.DefaultImpls.insertTemplate(TemplateDao_Impl.this, goal, tasks, habits);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no converter classes to supply at runtime; Converters is only called through static
  // methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
