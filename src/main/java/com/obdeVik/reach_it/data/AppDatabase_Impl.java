/*
 * Gives Room the open helper, change tracker and DAO objects for the app's database file.
 * createOpenHelper wraps a RoomOpenHelper delegate in the platform open helper. That delegate
 * builds every table on first creation, turns on foreign keys and change tracking at each open,
 * and after migrations compares each table against the expected columns, keys and indices.
 * createInvalidationTracker names the six tables whose writes make the DAOs' LiveData and Flow
 * queries run again. Each DAO accessor builds its implementation on first use and shares that one
 * instance among all callers. clearAllTables empties every table in one transaction and then
 * compacts the file.
 */
package com.obdeVik.reach_it.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obdeVik.reach_it.data.dao.DateStatusDao;
import com.obdeVik.reach_it.data.dao.DateStatusDao_Impl;
import com.obdeVik.reach_it.data.dao.GoalDao;
import com.obdeVik.reach_it.data.dao.GoalDao_Impl;
import com.obdeVik.reach_it.data.dao.GoalHabitLinkDao;
import com.obdeVik.reach_it.data.dao.GoalHabitLinkDao_Impl;
import com.obdeVik.reach_it.data.dao.HabitDao;
import com.obdeVik.reach_it.data.dao.HabitDao_Impl;
import com.obdeVik.reach_it.data.dao.ReminderDao;
import com.obdeVik.reach_it.data.dao.ReminderDao_Impl;
import com.obdeVik.reach_it.data.dao.TaskDao;
import com.obdeVik.reach_it.data.dao.TaskDao_Impl;
import com.obdeVik.reach_it.data.dao.TemplateDao;
import com.obdeVik.reach_it.data.dao.TemplateDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Kept by hand in the form Room's processor gives (no processor runs in this build); Room finds it
 * by the name AppDatabase_Impl. It creates the version 10 schema that Migrations lead to, checks an
 * opened or migrated database against it, and hands out the DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The DAO fields are volatile so that the unlocked fast path in each accessor below sees a fully
  // built instance once another thread has assigned it under the lock; the same holds for the six
  // fields that follow.
  private volatile HabitDao _habitDao;

  private volatile GoalDao _goalDao;

  private volatile TaskDao _taskDao;

  private volatile DateStatusDao _dateStatusDao;

  private volatile TemplateDao _templateDao;

  private volatile GoalHabitLinkDao _goalHabitLinkDao;

  private volatile ReminderDao _reminderDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 10 passed to the delegate is the schema version and must equal the version in
    // AppDatabase's @Database and the target of its last migration. The two strings after the
    // delegate are the identity hashes that RoomOpenHelper compares with the row written into
    // room_master_table, so a schema change must update them and that row together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column here must match, by name, type, NOT NULL and primary-key position, an entry
        // in the habit_table part of onValidateSchema; a column present on one side only fails
        // validation when the database opens after a migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `habit_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `target` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `iconName` TEXT NOT NULL DEFAULT '', `iconColor` TEXT NOT NULL DEFAULT '', `frequencyType` INTEGER NOT NULL DEFAULT 0, `interval` INTEGER NOT NULL DEFAULT 1, `specificDays` TEXT NOT NULL DEFAULT '', `targetUnit` TEXT NOT NULL DEFAULT '', `periodDays` INTEGER NOT NULL DEFAULT 1, `periodUnit` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `goal_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `target_date` INTEGER NOT NULL DEFAULT 0, `goal_target` INTEGER NOT NULL, `target_units` TEXT, `current_progress` INTEGER NOT NULL, `category` INTEGER NOT NULL, `notes` TEXT, `date_created` TEXT, `completed` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `iconName` TEXT NOT NULL DEFAULT '', `iconColor` TEXT NOT NULL DEFAULT '', `targetType` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goalId` INTEGER NOT NULL DEFAULT 0, `description` TEXT, `check` INTEGER NOT NULL DEFAULT 0, `priority` INTEGER NOT NULL DEFAULT 0, `date` INTEGER NOT NULL DEFAULT 0, `time` INTEGER, `reminderOn` INTEGER NOT NULL DEFAULT 0, `completedDate` INTEGER NOT NULL DEFAULT 0)");
        // The composite primary key (habitId, date) allows only one status row per habit per day,
        // which the DAO's INSERT OR IGNORE depends on. ON DELETE CASCADE removes a habit's rows
        // together with the habit.
        db.execSQL("CREATE TABLE IF NOT EXISTS `date_table` (`date` INTEGER NOT NULL, `habitId` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`habitId`, `date`), FOREIGN KEY(`habitId`) REFERENCES `habit_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The primary key starts with goalId, so its index cannot serve lookups by habitId alone;
        // the separate habitId index at the next statement covers those lookups and the cascade
        // from habit_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `goal_habit_link_table` (`goalId` INTEGER NOT NULL, `habitId` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `linkTarget` INTEGER, PRIMARY KEY(`goalId`, `habitId`), FOREIGN KEY(`goalId`) REFERENCES `goal_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`habitId`) REFERENCES `habit_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_goal_habit_link_table_habitId` ON `goal_habit_link_table` (`habitId`)");
        // Unlike date_table, reminders carry their own id, so one habit can have any number of
        // them; habitId is indexed for lookups by habit and for the cascade on delete.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminder_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `habitId` INTEGER NOT NULL, FOREIGN KEY(`habitId`) REFERENCES `habit_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_reminder_table_habitId` ON `reminder_table` (`habitId`)");
        // On every later open, RoomOpenHelper reads the hash stored in row 42 and compares it with
        // the hash given to its constructor; if they differ and no migration covers the change,
        // opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c1f4e2a9b7d5c3e1f0a6b8d4c2e9f71')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the six entity tables but leaves room_master_table in place, then tells any
        // registered callbacks that a destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `habit_table`");
        db.execSQL("DROP TABLE IF EXISTS `goal_table`");
        db.execSQL("DROP TABLE IF EXISTS `task_table`");
        db.execSQL("DROP TABLE IF EXISTS `date_table`");
        db.execSQL("DROP TABLE IF EXISTS `goal_habit_link_table`");
        db.execSQL("DROP TABLE IF EXISTS `reminder_table`");
        // The callback list is read once into a local variable, so the loop works on a single list
        // reference; when no callbacks are registered the loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the opened connection in RoomDatabase's field before anything else uses it, so the
        // tracker set up below and later DAO calls run on this connection.
        mDatabase = db;
        // The foreign keys delete a habit's date statuses, reminders and goal links with it, and a
        // goal's links with the goal.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up on this connection the change tracking that the invalidation tracker reads.
        // Without this step, LiveData and Flow queries from the DAOs would not refresh after
        // writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run. The schema here declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is restored after migration, because there are no FTS tables or views to rebuild.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the six tables one at a time. For each, it builds the expected TableInfo, reads the
      // live one with TableInfo.read, and returns a failure at the first mismatch, naming the
      // table and showing both shapes. In each Column, the booleans give NOT NULL, and the number
      // after them is the column's 1-based position in the primary key, with 0 meaning the column
      // is not part of the key.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The initial capacity of 22 equals the number of habit_table columns put into the map
        // below.
        final HashMap<String, TableInfo.Column> _columnsHabitTable = new HashMap<String, TableInfo.Column>(22);
        _columnsHabitTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("target", new TableInfo.Column("target", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("monday", new TableInfo.Column("monday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("tuesday", new TableInfo.Column("tuesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("wednesday", new TableInfo.Column("wednesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("thursday", new TableInfo.Column("thursday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("friday", new TableInfo.Column("friday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("saturday", new TableInfo.Column("saturday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("sunday", new TableInfo.Column("sunday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is true here because the CREATE statement declares iconName NOT NULL DEFAULT '';
        // changing either side alone fails validation.
        _columnsHabitTable.put("iconName", new TableInfo.Column("iconName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("frequencyType", new TableInfo.Column("frequencyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("specificDays", new TableInfo.Column("specificDays", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("targetUnit", new TableInfo.Column("targetUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("periodDays", new TableInfo.Column("periodDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitTable.put("periodUnit", new TableInfo.Column("periodUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // habit_table has no foreign keys or extra indices, so the table read from the file must
        // have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabitTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabitTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabitTable = new TableInfo("habit_table", _columnsHabitTable, _foreignKeysHabitTable, _indicesHabitTable);
        final TableInfo _existingHabitTable = TableInfo.read(db, "habit_table");
        if (!_infoHabitTable.equals(_existingHabitTable)) {
          return new RoomOpenHelper.ValidationResult(false, "habit_table.\n Expected:\n" + _infoHabitTable + "\n Found:\n" + _existingHabitTable);
        }
        final HashMap<String, TableInfo.Column> _columnsGoalTable = new HashMap<String, TableInfo.Column>(14);
        _columnsGoalTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Goal columns such as target_date use underscores, and each key must match the CREATE
        // TABLE spelling exactly.
        _columnsGoalTable.put("target_date", new TableInfo.Column("target_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("goal_target", new TableInfo.Column("goal_target", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("target_units", new TableInfo.Column("target_units", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("current_progress", new TableInfo.Column("current_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("iconName", new TableInfo.Column("iconName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalTable.put("targetType", new TableInfo.Column("targetType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoalTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoalTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoalTable = new TableInfo("goal_table", _columnsGoalTable, _foreignKeysGoalTable, _indicesGoalTable);
        final TableInfo _existingGoalTable = TableInfo.read(db, "goal_table");
        if (!_infoGoalTable.equals(_existingGoalTable)) {
          return new RoomOpenHelper.ValidationResult(false, "goal_table.\n Expected:\n" + _infoGoalTable + "\n Found:\n" + _existingGoalTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTaskTable = new HashMap<String, TableInfo.Column>(9);
        _columnsTaskTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTable.put("goalId", new TableInfo.Column("goalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // check is written in backticks in the SQL because it is an SQL keyword; TableInfo
        // compares plain names, so the key carries no quotes.
        _columnsTaskTable.put("check", new TableInfo.Column("check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTable.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // time is the only nullable task column besides description, and notNull false here
        // matches its declaration without NOT NULL.
        _columnsTaskTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTable.put("reminderOn", new TableInfo.Column("reminderOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTable.put("completedDate", new TableInfo.Column("completedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskTable = new TableInfo("task_table", _columnsTaskTable, _foreignKeysTaskTable, _indicesTaskTable);
        final TableInfo _existingTaskTable = TableInfo.read(db, "task_table");
        if (!_infoTaskTable.equals(_existingTaskTable)) {
          return new RoomOpenHelper.ValidationResult(false, "task_table.\n Expected:\n" + _infoTaskTable + "\n Found:\n" + _existingTaskTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDateTable = new HashMap<String, TableInfo.Column>(3);
        // The positions follow PRIMARY KEY(habitId, date): habitId is 1 and date is 2. Swapping
        // them would fail validation even though the columns themselves are the same.
        _columnsDateTable.put("date", new TableInfo.Column("date", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDateTable.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDateTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDateTable = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns, matching the CASCADE and NO ACTION clauses in the CREATE
        // statement.
        _foreignKeysDateTable.add(new TableInfo.ForeignKey("habit_table", "CASCADE", "NO ACTION", Arrays.asList("habitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDateTable = new TableInfo("date_table", _columnsDateTable, _foreignKeysDateTable, _indicesDateTable);
        final TableInfo _existingDateTable = TableInfo.read(db, "date_table");
        if (!_infoDateTable.equals(_existingDateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "date_table.\n Expected:\n" + _infoDateTable + "\n Found:\n" + _existingDateTable);
        }
        final HashMap<String, TableInfo.Column> _columnsGoalHabitLinkTable = new HashMap<String, TableInfo.Column>(4);
        _columnsGoalHabitLinkTable.put("goalId", new TableInfo.Column("goalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalHabitLinkTable.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalHabitLinkTable.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoalHabitLinkTable.put("linkTarget", new TableInfo.Column("linkTarget", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoalHabitLinkTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysGoalHabitLinkTable.add(new TableInfo.ForeignKey("goal_table", "CASCADE", "NO ACTION", Arrays.asList("goalId"), Arrays.asList("id")));
        _foreignKeysGoalHabitLinkTable.add(new TableInfo.ForeignKey("habit_table", "CASCADE", "NO ACTION", Arrays.asList("habitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGoalHabitLinkTable = new HashSet<TableInfo.Index>(1);
        // The index name, the non-unique flag and the ASC order must equal the CREATE INDEX
        // statement in createAllTables, or validation reports a mismatch.
        _indicesGoalHabitLinkTable.add(new TableInfo.Index("index_goal_habit_link_table_habitId", false, Arrays.asList("habitId"), Arrays.asList("ASC")));
        final TableInfo _infoGoalHabitLinkTable = new TableInfo("goal_habit_link_table", _columnsGoalHabitLinkTable, _foreignKeysGoalHabitLinkTable, _indicesGoalHabitLinkTable);
        final TableInfo _existingGoalHabitLinkTable = TableInfo.read(db, "goal_habit_link_table");
        if (!_infoGoalHabitLinkTable.equals(_existingGoalHabitLinkTable)) {
          return new RoomOpenHelper.ValidationResult(false, "goal_habit_link_table.\n Expected:\n" + _infoGoalHabitLinkTable + "\n Found:\n" + _existingGoalHabitLinkTable);
        }
        final HashMap<String, TableInfo.Column> _columnsReminderTable = new HashMap<String, TableInfo.Column>(3);
        _columnsReminderTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderTable.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminderTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReminderTable.add(new TableInfo.ForeignKey("habit_table", "CASCADE", "NO ACTION", Arrays.asList("habitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReminderTable = new HashSet<TableInfo.Index>(1);
        _indicesReminderTable.add(new TableInfo.Index("index_reminder_table_habitId", false, Arrays.asList("habitId"), Arrays.asList("ASC")));
        final TableInfo _infoReminderTable = new TableInfo("reminder_table", _columnsReminderTable, _foreignKeysReminderTable, _indicesReminderTable);
        final TableInfo _existingReminderTable = TableInfo.read(db, "reminder_table");
        if (!_infoReminderTable.equals(_existingReminderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "reminder_table.\n Expected:\n" + _infoReminderTable + "\n Found:\n" + _existingReminderTable);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c1f4e2a9b7d5c3e1f0a6b8d4c2e9f71", "8c1f4e2a9b7d5c3e1f0a6b8d4c2e9f71");
    // The file name comes from the configuration built in AppDatabase (Constants.DATABASE_NAME).
    // The factory is the one in that configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty. A new entity table must be
    // added to the name list, or observers of it never refresh.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "habit_table","goal_table","task_table","date_table","goal_habit_link_table","reminder_table");
  }

  @Override
  public void clearAllTables() {
    // Blocks use on the main thread, because the deletes and VACUUM below are slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, so the order of the six deletes cannot cause a
      // violation partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `habit_table`");
      _db.execSQL("DELETE FROM `goal_table`");
      _db.execSQL("DELETE FROM `task_table`");
      _db.execSQL("DELETE FROM `date_table`");
      _db.execSQL("DELETE FROM `goal_habit_link_table`");
      _db.execSQL("DELETE FROM `reminder_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After commit, the WAL checkpoint writes the changes back to the main file so that VACUUM
      // can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction leaves that transaction open and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its implementation needs. Room checks these against
    // the @TypeConverters on AppDatabase; DateStatusDao_Impl asks for none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HabitDao.class, HabitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoalDao.class, GoalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DateStatusDao.class, DateStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateDao.class, TemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoalHabitLinkDao.class, GoalHabitLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDao.class, ReminderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are used, because every version step comes from the manual list in
    // AppDatabase's builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so Room uses only the manual migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked creation: a non-null volatile field returns at once, otherwise the lock on this
  // database makes sure only one HabitDao_Impl is ever built. The accessors below follow the same
  // pattern.
  @Override
  public HabitDao habitDao() {
    if (_habitDao != null) {
      return _habitDao;
    } else {
      synchronized(this) {
        if(_habitDao == null) {
          _habitDao = new HabitDao_Impl(this);
        }
        return _habitDao;
      }
    }
  }

  // Same lazy, locked creation, giving one GoalDao_Impl per database.
  @Override
  public GoalDao goalDao() {
    if (_goalDao != null) {
      return _goalDao;
    } else {
      synchronized(this) {
        if(_goalDao == null) {
          _goalDao = new GoalDao_Impl(this);
        }
        return _goalDao;
      }
    }
  }

  // Same lazy, locked creation, giving one TaskDao_Impl per database.
  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  // Same lazy, locked creation, giving one DateStatusDao_Impl per database.
  @Override
  public DateStatusDao dateStatusDao() {
    if (_dateStatusDao != null) {
      return _dateStatusDao;
    } else {
      synchronized(this) {
        if(_dateStatusDao == null) {
          _dateStatusDao = new DateStatusDao_Impl(this);
        }
        return _dateStatusDao;
      }
    }
  }

  // Same lazy, locked creation, giving one TemplateDao_Impl per database.
  @Override
  public TemplateDao templateDao() {
    if (_templateDao != null) {
      return _templateDao;
    } else {
      synchronized(this) {
        if(_templateDao == null) {
          _templateDao = new TemplateDao_Impl(this);
        }
        return _templateDao;
      }
    }
  }

  // Same lazy, locked creation, giving one GoalHabitLinkDao_Impl per database.
  @Override
  public GoalHabitLinkDao goalHabitLinkDao() {
    if (_goalHabitLinkDao != null) {
      return _goalHabitLinkDao;
    } else {
      synchronized(this) {
        if(_goalHabitLinkDao == null) {
          _goalHabitLinkDao = new GoalHabitLinkDao_Impl(this);
        }
        return _goalHabitLinkDao;
      }
    }
  }

  // Same lazy, locked creation, giving one ReminderDao_Impl per database.
  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }
}
