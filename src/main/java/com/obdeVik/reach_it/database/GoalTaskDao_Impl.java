/*
 * Inserts a single Goal or Task and returns the new row id, each insert in its own transaction.
 * Both statements list every column and bind it by position, turning booleans into 1 or 0 and null
 * objects into SQL NULL. An id of 0 becomes NULL through nullif, so SQLite assigns the key.
 */
package com.obdeVik.reach_it.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoalTaskDao_Impl implements GoalTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Goal> __insertionAdapterOfGoal;

  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  public GoalTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoal = new EntityInsertionAdapter<Goal>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 16 must stay in the same order as the bind calls below, so
        // adding a Goal field means changing both the column list and the binds. OR ABORT makes a
        // conflict throw instead of replacing a row.
        return "INSERT OR ABORT INTO `goal_table` (`id`,`name`,`target_date`,`goal_target`,`target_units`,`current_progress`,`category`,`f_task`,`related_habit`,`notes`,`date_created`,`completed`,`priority`,`iconName`,`iconColor`,`targetType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Goal value) {
        // With nullif(?, 0), a new Goal whose id is still 0 is stored with NULL, so SQLite picks
        // the next id and insertGoal returns it; a nonzero id is used as given.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getTarget_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTarget_date());
        }
        stmt.bindLong(4, value.getGoal_target());
        if (value.getTarget_units() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTarget_units());
        }
        stmt.bindLong(6, value.getCurrent_progress());
        stmt.bindLong(7, value.getCategory());
        if (value.getF_task() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getF_task());
        }
        stmt.bindLong(9, value.getRelated_habit());
        if (value.getNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotes());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDate_created());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0, which is what
        // GoalDao's completed = 1 filter relies on.
        _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getPriority());
        if (value.getIconName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIconName());
        }
        if (value.getIconColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconColor());
        }
        stmt.bindLong(16, value.getTargetType());
      }
    };
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // check is quoted with backticks because it is an SQL keyword.
        return "INSERT OR ABORT INTO `task_table` (`id`,`goalId`,`description`,`check`,`priority`,`date`,`time`,`reminderOn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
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
        // getTime returns an object that may be null, and a null time is stored as SQL NULL rather
        // than 0.
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTime());
        }
        final int _tmp_1;
        _tmp_1 = value.isReminderOn() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
  }

  @Override
  public long insertGoal(final Goal goal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the transaction back.
      long _result = __insertionAdapterOfGoal.insertAndReturnId(goal);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertTask(final Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTask.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All fields map directly to integer or text columns, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
