/*
 * Holds shared constant values for the app. These are preference file names and keys, cloud path
 * parts, status and list selector codes, widget and notification identifiers, and product id
 * strings. BackupUtil joins CLOUD_BACKUP_ROOT, a user id and DATABASE_NAME or
 * CLOUD_SHARED_PREFERENCES_FILE_NAME with "/" to form cloud paths. It also stores
 * SP_KEY_LAST_BACKUP_RESTORE and SP_KEY_BACKUP_RESTORE_COUNT in user preferences. MONTHLY_SKUS has
 * package visibility, while the other members are public.
 */
package com.obdeVik.reach_it.utilities;

public class Constants {
    /**
     * Period selectors with the values 1 and 2.
     */
    public static final int PERIOD_THIS_WEEK = 1;
    public static final int PERIOD_LAST_WEEK = 2;
    // For keeping track of the backup restore limit.
    public static final int MAX_DAILY_BACKUP_RESTORE = 6;
    /**
     * Literal product id string, used as given.
     */
    public static final String LIFETIME_SKUS = "lifetime_premium";
    static final String MONTHLY_SKUS = "monthly_premium_subscription";
    public static final String PREMIUM_TOKEN = "PREMIUM_TOKEN";
    public static final String SHARED_PREF_WIDGET_DATE = "WIDGET_DATE";
    public static final String WIDGET_DATE_SELECTED_DATE = "selected_date";
    /**
     * A negative int id.
     */
    public static final int DAILY_UPDATE_WIDGET_ID = -4;


    //Name strings for use in database
    public static final String DATABASE_NAME = "app_database";

    /**
     * Name string for the daily widget update.
     */
    public static final String DAILY_UPDATE_WIDGET_CHANNEL_NAME = "update_widget_daily";

    public static final String CATEGORY_KEY = "CATEGORY_KEY";
    public static final String PREMIUM_FLAG = "PREMIUM_LIFETIME_SUBSCRIPTION";
    public static final String PREMIUM_CODE = "premium_flag";
    public static final String TOKEN_CODE = "premium_token";
    public static final String ITEM_LIST_FLAG = "item_list";
    public static final String REORDER_FLAG = "reorder";

    //Constants used for reordering
    public static final int REORDER_GOALS = 0;
    public static final int REORDER_HABITS = 1;
    public static final int REORDER_TASKS = 2;

    //Constants used for task status
    public static final int STATUS_FAIL = -1;
    public static final int STATUS_SKIP = -2;
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_SUCCESS = 1;

    //Constants used for item lists
    public static final int COMPLETED_GOALS = 1;
    public static final int ACTIVE_HABITS = 2;
    public static final int ACTIVE_TASKS = 3;
    public static final int ARCHIVED_HABITS = 4;

    /**
     * First segment of every cloud backup path, for example "backups/<userId>/app_database".
     */
    public static final String CLOUD_BACKUP_ROOT = "backups";
    public static final String CLOUD_SHARED_PREFERENCES_FILE_NAME = "shared_prefs";

    public static final String SP_KEY_BOTTOM_NAV_STATE = "bottom_nav_state";
    public static final String SP_KEY_AUTO_BACKUP = "auto_backup_work_key";
    /**
     * Holds a yyyyMMdd int of the last backup or restore day, and is read with a default of 0.
     */
    public static final String SP_KEY_LAST_BACKUP_RESTORE = "last_backup_restore";
    /**
     * Holds how many backups or restores happened on the day stored under the key above.
     */
    public static final String SP_KEY_BACKUP_RESTORE_COUNT = "backup_restore_count";
    public static final String SP_KEY_DARK_MODE = "dark_mode";
    public static final String SP_KEY_HABIT_HINT = "habit_hint";
    public static final String SP_KEY_TODO_STATE = "todo_state";

    /**
     * BackupUtil opens this file to store LAST_BACKUP_TIME.
     */
    public static final String APP_SHARED_PREFERENCE_FILE_NAME = "app_preferences";
    public static final String USER_SHARED_PREFERENCES = "user_preferences";

    //App Shared Preferences
    public static final String LAST_BACKUP_TIME = "last_backup_time";
    public static final String AUTO_BACKUP_WORK_NAME = "database_auto_backup";
    /**
     * Request code with the value 101.
     */
    public static final int NOTIFICATION_PERMISSION_CODE = 101;
    public static final String NOTIFICATION_CHANNEL_KEY = "channelName";

}
