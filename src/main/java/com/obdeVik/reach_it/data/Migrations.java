package com.obdeVik.reach_it.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 *  Static class that contains the migration strategies for the Reach database.
 */
public class Migrations {

    //************************ Migration from version 1 to version 2 ******************************
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite needs a non-null default to add a NOT NULL column, so every existing habit
            // becomes archived = 0.
            database.execSQL("ALTER TABLE habit_table ADD COLUMN archived INTEGER DEFAULT 0 NOT NULL");
        }
    };
    //************************ Migration from version 2 to version 3 ******************************
    /*
    Added new priority field in both the habit entity and the goal entity.
    */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Add the new priority field, both habit and goal tables, to the previous version
            database.execSQL("ALTER TABLE habit_table ADD COLUMN priority INTEGER DEFAULT 0 NOT NULL");
            // Existing goals get priority 0, the same as habits.
            database.execSQL("ALTER TABLE goal_table ADD COLUMN priority INTEGER DEFAULT 0 NOT NULL");
        }
    };
    //************************ Migration from version 3 to version 4 ******************************
    /*
        Create a new task_table and migrate the data from the previous table.
     */
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        // Only id, goalId, description and check are copied. priority, date and reminderOn take 0
        // and time stays NULL. Keeping id preserves any rows that refer to tasks. check is quoted
        // because it is an SQL keyword.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Create the new_task_table
            database.execSQL("CREATE TABLE new_task_table (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "goalId INTEGER DEFAULT 0 NOT NULL, " +
                    "description TEXT, " +
                    "`check` INTEGER DEFAULT 0 NOT NULL, " +
                    "priority INTEGER DEFAULT 0 NOT NULL, " +
                    "date INTEGER DEFAULT 0 NOT NULL, " +
                    "time INTEGER, " +
                    "reminderOn INTEGER DEFAULT 0 NOT NULL)");

            // Copy data from the old task_table to the new task_table
            database.execSQL("INSERT INTO new_task_table (id, goalId, description, `check`) " +
                    "SELECT id, goalId, description, `check` FROM task_table");

            // Drop the old task table
            database.execSQL("DROP TABLE task_table");

            // Rename the new_task_table to task_table
            database.execSQL("ALTER TABLE new_task_table RENAME TO task_table");
        }
    };
    //************************ Migration from version 4 to version 5 ******************************
    /*
        Added iconName and iconColor fields to the goal and habit tables.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Add the new icon fields to both tables
            database.execSQL("ALTER TABLE goal_table ADD COLUMN iconName TEXT DEFAULT '' NOT NULL");
            // Existing goals and habits get empty icon name and color strings rather than NULL.
            database.execSQL("ALTER TABLE goal_table ADD COLUMN iconColor TEXT DEFAULT '' NOT NULL");
            database.execSQL("ALTER TABLE habit_table ADD COLUMN iconName TEXT DEFAULT '' NOT NULL");
            database.execSQL("ALTER TABLE habit_table ADD COLUMN iconColor TEXT DEFAULT '' NOT NULL");
        }
    };
    //************************ Migration from version 5 to version 6 ******************************
    /*
        Added fields, targetType, frequencyType and the interval fields, to the goal and habit
        tables.
     */
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        // The UPDATE must follow the ADD COLUMN. Goals with goal_target 0 keep targetType 0, and
        // any other target sets 1.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Add the new fields to the database
            database.execSQL("ALTER TABLE goal_table ADD COLUMN targetType INTEGER DEFAULT 0 NOT NULL");
            // Save the value if the goal has a target
            database.execSQL("UPDATE goal_table SET targetType = 1 WHERE goal_target != 0");
            // Existing habits get frequencyType 0 and interval 1.
            database.execSQL("ALTER TABLE habit_table ADD COLUMN frequencyType INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE habit_table ADD COLUMN interval INTEGER DEFAULT 1 NOT NULL");
        }
    };
    //************************ Migration from version 6 to version 7 ******************************
    /*
        Added the specific days to the habit table and the completed date field to the task table.
        Changed the status of the date table entries of type 0 habits to use negative values.
     */
    static final Migration MIGRATION_6_7 = new Migration(6,7) {

        // For type 0 habits, date statuses are rewritten by their remainder mod 3. For example, 4
        // gives 1, 5 gives -1 and 6 gives -2. Statuses of other habits are untouched.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Recreate the goal table and copy the data into it

            database.execSQL("CREATE TABLE IF NOT EXISTS `new_goal_table` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " `name` TEXT," +
                    " `target_date` TEXT," +
                    " `goal_target` INTEGER NOT NULL," +
                    " `target_units` TEXT," +
                    " `current_progress` INTEGER NOT NULL," +
                    " `category` INTEGER NOT NULL," +
                    " `notes` TEXT, `date_created` TEXT," +
                    " `completed` INTEGER NOT NULL," +
                    " `priority` INTEGER NOT NULL," +
                    " `iconName` TEXT NOT NULL DEFAULT ''," +
                    " `iconColor` TEXT NOT NULL DEFAULT ''," +
                    " `targetType` INTEGER NOT NULL DEFAULT 0)");

            // The INSERT has no column list, so the SELECT order must match the CREATE order
            // column for column.
            database.execSQL("INSERT INTO `new_goal_table` " +
                    "SELECT `id`, `name`, `target_date`, " +
                    "`goal_target`, `target_units`, `current_progress`, " +
                    "`category`, `notes`, `date_created`, `completed`, " +
                    "`priority`, `iconName`, `iconColor`, `targetType` " +
                    "FROM goal_table");

            // The old table is dropped before the rename so the name goal_table is free.
            database.execSQL("DROP TABLE goal_table");
            database.execSQL("ALTER TABLE new_goal_table RENAME TO goal_table");

            // Existing habits get an empty specificDays string and existing tasks a completedDate
            // of 0.
            database.execSQL("ALTER TABLE habit_table ADD COLUMN specificDays TEXT DEFAULT '' NOT NULL");
            database.execSQL("ALTER TABLE task_table ADD COLUMN completedDate INTEGER DEFAULT 0 NOT NULL");

            // For habits of type 0, remap the date status by status % 3:
            // 1 becomes 1, 2 becomes -1 and 0 becomes -2
            database.execSQL(
                    "UPDATE date_table SET status =" +
                    " CASE WHEN status % 3 = 1 THEN 1" +
                    " WHEN status % 3 = 2 THEN -1" +
                    " WHEN status % 3 = 0 THEN -2 END" +
                    " WHERE habitId IN (" +
                    "SELECT habit_table.id" +
                    " FROM habit_table" +
                    " WHERE habit_table.type = 0)");
        }
    };
    //************************ Migration from version 7 to version 8 ******************************
    /*
        The previous version stored the target_date as text in the MMM dd, yyyy format.

        The date is converted to an integer value in the YYYYMMDD format.
            YYYY being the year
            MM  being the month
            DD  being the day of the month [1, 31]
        "No due date" is converted to 0.
     */
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {

        /**
         * Helper function to convert a target date.
         *
         * This function takes in a text string in the MMM dd, yyyy format using the month name
         * and returns it in the yyyyMMdd format with the month as a number.
         *
         * @param date The date to convert.
         * @return int in format yyyyMMdd
         */
        protected int formatDate(String date) {

            // This sentinel text, or a missing date, means the goal has no date and maps to 0.
            if (date == null || "No due date".equals(date)) {
                return 0;
            }

            // Use Locale.US so the hardcoded string parser is not limited to the current device locale
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US);
            LocalDate parsedDate;
            try {
                // Parse the input string into a LocalDate object
                parsedDate = LocalDate.parse(date, formatter);
            } catch (DateTimeException e) {
                // Unparseable text is logged and also becomes 0, the same as no due date, so the
                // migration carries on.
                e.printStackTrace();
                return 0;
            }

            // Format the LocalDate object into a string in yyyyMMdd format
            DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
            // The result is year*10000 + month*100 + day. For example, day 5 of month 3 in year Y
            // gives Y*10000 + 305, which fits in an int.
            String formatted = outputFormatter.format(parsedDate);

            return Integer.parseInt(formatted);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // This is a temporary holding column. Rows whose text is never matched keep the
            // default 0.
            database.execSQL("ALTER TABLE goal_table ADD COLUMN new_target_date INTEGER DEFAULT 0");

            // DISTINCT parses each date string once and runs one UPDATE per distinct value instead
            // of one per row.
            String goalTargetValuesQuery = "SELECT DISTINCT target_date FROM goal_table";
            Cursor cursor = database.query(goalTargetValuesQuery);

            // This maps the old text to the new integer, filled before any UPDATE so the cursor is
            // closed first.
            Map<String, Integer> oldToNewDate = new HashMap<>();
            while (cursor.moveToNext()) {
                String originalDate = cursor.getString(0);
                int newDate = formatDate(originalDate);
                oldToNewDate.put(originalDate, newDate);
            }
            cursor.close();

            // Bound arguments pass the old text as-is, so commas or quotes in it need no escaping.
            String updateGoalTargetSql = "UPDATE goal_table SET new_target_date = ? WHERE target_date = ?";
            for (Map.Entry<String, Integer> entry : oldToNewDate.entrySet()) {
                String original = entry.getKey();
                int newDate = entry.getValue();
                database.execSQL(updateGoalTargetSql, new Object[] {newDate, original});
            }

            // The goal table needs to have a target date with default value of zero NOT NULL
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_goal_table` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " `name` TEXT," +
                    " `target_date` INTEGER DEFAULT 0 NOT NULL," +
                    " `goal_target` INTEGER NOT NULL," +
                    " `target_units` TEXT," +
                    " `current_progress` INTEGER NOT NULL," +
                    " `category` INTEGER NOT NULL," +
                    " `notes` TEXT, `date_created` TEXT," +
                    " `completed` INTEGER NOT NULL," +
                    " `priority` INTEGER NOT NULL," +
                    " `iconName` TEXT NOT NULL DEFAULT ''," +
                    " `iconColor` TEXT NOT NULL DEFAULT ''," +
                    " `targetType` INTEGER NOT NULL DEFAULT 0)");

            // new_target_date fills the target_date position, which turns the temporary column
            // into the real one. The copy is positional, so the SELECT order must match the CREATE
            // order.
            database.execSQL("INSERT INTO `new_goal_table` " +
                    "SELECT `id`, `name`, `new_target_date`, " +
                    "`goal_target`, `target_units`, `current_progress`, " +
                    "`category`, `notes`, `date_created`, `completed`, " +
                    "`priority`, `iconName`, `iconColor`, `targetType` " +
                    "FROM goal_table");

            // The drop also discards the temporary new_target_date column.
            database.execSQL("DROP TABLE goal_table");
            database.execSQL("ALTER TABLE new_goal_table RENAME TO goal_table");
        }
    };
    //************************ Migration from version 8 to version 9 ******************************
    /*
        This version introduces multiple goal linking functionality. This required switching the
        goal and habit linking from a many-to-one relationship to a many-to-many relationship with a
        reference table. This decision adds the new database table to keep the reference between the
        habit and the goal. The goal id in the habit table is no longer used.
     */
    static final Migration MIGRATION_8_9 = new Migration(8,9) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Create the new goal_habit_link_table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `goal_habit_link_table` (" +
                "`goalId` INTEGER NOT NULL, " +
                "`habitId` INTEGER NOT NULL, " +
                "`linkType` INTEGER NOT NULL, " +
                "`linkTarget` INTEGER, " +
                "PRIMARY KEY(`goalId`, `habitId`), " +
                "FOREIGN KEY(`goalId`) REFERENCES `goal_table`(`id`) ON DELETE CASCADE, " +
                "FOREIGN KEY(`habitId`) REFERENCES `habit_table`(`id`) ON DELETE CASCADE)"
            );

            // The (goalId, habitId) primary key already serves lookups by goalId. Lookups by
            // habitId alone need their own index.
            database.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_goal_habit_link_table_habitId` " +
                "ON `goal_habit_link_table` (`habitId`);"
            );

            // This must run before habit_table is rebuilt, because the rebuild drops goalId. A
            // goalId of 0 means no goal, so those habits get no link. The copied links get
            // linkType 0 and a NULL linkTarget.
            database.execSQL(
                "INSERT INTO `goal_habit_link_table` (`habitId`, `goalId`, `linkType`) " +
                "SELECT `id`, `goalId`, 0 FROM `habit_table` " +
                "WHERE `goalId` != 0"
            );

            // Remove the goal id from the habit table
            // Add the target unit to the habit table

            database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_habit_table` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT, " +
                    "`type` INTEGER NOT NULL, " +
                    "`target` INTEGER NOT NULL, " +
                    "`startDate` INTEGER NOT NULL, " +
                    "`monday` INTEGER NOT NULL, " +
                    "`tuesday` INTEGER NOT NULL, " +
                    "`wednesday` INTEGER NOT NULL, " +
                    "`thursday` INTEGER NOT NULL, " +
                    "`friday` INTEGER NOT NULL, " +
                    "`saturday` INTEGER NOT NULL, " +
                    "`sunday` INTEGER NOT NULL, " +
                    "`archived` INTEGER NOT NULL, " +
                    "`priority` INTEGER NOT NULL, " +
                    "`iconName` TEXT NOT NULL DEFAULT '', " +
                    "`iconColor` TEXT NOT NULL DEFAULT '', " +
                    "`frequencyType` INTEGER NOT NULL DEFAULT 0, " +
                    "`interval` INTEGER NOT NULL DEFAULT 1, " +
                    "`specificDays` TEXT NOT NULL DEFAULT '')");

            // The copy is positional and leaves out goalId. The SELECT order must match
            // new_habit_table column for column.
            database.execSQL("INSERT INTO `new_habit_table` " +
                    "SELECT `id`, `name`, `type`, " +
                    "`target`, `startDate`, `monday`, " +
                    "`tuesday`, `wednesday`, `thursday`, `friday`, " +
                    "`saturday`, `sunday`, `archived`, " +
                    "`priority`, `iconName`, `iconColor`, `frequencyType`, " +
                    "`interval`, `specificDays` " +
                    "FROM habit_table");

            // targetUnit is added after the copy, so every existing habit gets an empty unit.
            database.execSQL("ALTER TABLE new_habit_table " +
                    "ADD COLUMN `targetUnit` TEXT NOT NULL DEFAULT ''");

            // The old table is dropped before the rename so the name habit_table is free.
            database.execSQL("DROP TABLE habit_table");
            database.execSQL("ALTER TABLE new_habit_table RENAME TO habit_table");
        }
    };
    //************************ Migration from version 9 to version 10 ******************************
    /*
        This version makes adjustments to the habit table to introduce period targeting.
     */
    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Add the period days and units fields to the habit table
            database.execSQL("ALTER TABLE habit_table ADD COLUMN periodDays INTEGER DEFAULT 1 NOT NULL");
            // Existing habits get periodDays 1 and periodUnit 0.
            database.execSQL("ALTER TABLE habit_table ADD COLUMN periodUnit INTEGER DEFAULT 0 NOT NULL");

            // Version 10 keeps habit reminders in reminder_table; no earlier step creates it, so a
            // database without one gets it here (an existing one is left as it is).
            database.execSQL("CREATE TABLE IF NOT EXISTS `reminder_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `habitId` INTEGER NOT NULL, FOREIGN KEY(`habitId`) REFERENCES `habit_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_reminder_table_habitId` ON `reminder_table` (`habitId`)");
        }
    };
}
