/*
 * Uploads the app's database files and a given preferences file to cloud storage under a per-user
 * folder, records when a backup was made, and enforces a per-day quota on backup and restore
 * operations. The upload methods build matching local URIs and cloud paths and pass both to the
 * storage service along with the caller's callback. The quota methods share two preference keys: a
 * yyyyMMdd date int and a count. reachDailyBackupRestoreLimit only reads these keys, and
 * updateBackupRestoreCount writes both.
 */
package com.obdeVik.reach_it.utilities;

import static com.obdeVik.reach_it.utilities.Constants.APP_SHARED_PREFERENCE_FILE_NAME;
import static com.obdeVik.reach_it.utilities.Constants.CLOUD_BACKUP_ROOT;
import static com.obdeVik.reach_it.utilities.Constants.CLOUD_SHARED_PREFERENCES_FILE_NAME;
import static com.obdeVik.reach_it.utilities.Constants.DATABASE_NAME;
import static com.obdeVik.reach_it.utilities.Constants.LAST_BACKUP_TIME;
import static com.obdeVik.reach_it.utilities.Constants.MAX_DAILY_BACKUP_RESTORE;
import static com.obdeVik.reach_it.utilities.Constants.SP_KEY_BACKUP_RESTORE_COUNT;
import static com.obdeVik.reach_it.utilities.Constants.SP_KEY_LAST_BACKUP_RESTORE;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.data.FirebaseStorageService;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

public class BackupUtil {
    /**
     * Used to resolve database file paths and to open the app preferences file.
     */
    private final Context context;
    private final FirebaseStorageService firebaseStorageService;

    public BackupUtil(Context context) {
        this.context = context;
        this.firebaseStorageService = new FirebaseStorageService();
    }

    // Get the URIs of the database file from the device. The URIs need to be put into an array where the first element is the db file and the second one is the wal file.
    private Uri[] getDatabaseBackupFileUris() {
        AppDatabase.destroyInstance(); // Release the database instance before its files are read.

        // The main database file and its "-wal" write-ahead log file both come from the
        // application context's database directory.
        File databaseFile = context.getApplicationContext().getDatabasePath(DATABASE_NAME);
        File databaseFileWal = context.getApplicationContext().getDatabasePath(DATABASE_NAME + "-wal");
        // Index 0 is the database file and index 1 is the log file, the same order as
        // getCloudDatabasePaths, so each local file pairs with the cloud path at the same index.
        return new Uri[]{Uri.fromFile(databaseFile), Uri.fromFile(databaseFileWal)};
    }

    /**
     * For userId "u1" this returns "backups/u1/app_database" and "backups/u1/app_database-wal".
     */
    public String[] getCloudDatabasePaths(String userId) {
        return new String[]{CLOUD_BACKUP_ROOT + "/" + userId + "/" + DATABASE_NAME, CLOUD_BACKUP_ROOT + "/" + userId + "/" + DATABASE_NAME + "-wal"};
    }

    public void uploadDatabaseBackup(String userId, FirebaseStorageService.UploadDownloadFilesCallback callback) {
        // Building the URIs first calls AppDatabase.destroyInstance(), so every call to this
        // method releases the database instance before the upload begins.
        Uri[] databaseBackupFileUris = getDatabaseBackupFileUris();
        String[] cloudDatabasePaths = getCloudDatabasePaths(userId);
        firebaseStorageService.uploadDatabaseFiles(databaseBackupFileUris, cloudDatabasePaths, callback);
    }

    public void uploadSharedPreferencesBackup(File fileToUpload, String userId, FirebaseStorageService.UploadDownloadFilesCallback callback) {
        // For userId "u1" this is "backups/u1/shared_prefs".
        String fileDestinationPath = CLOUD_BACKUP_ROOT + "/" + userId + "/" + CLOUD_SHARED_PREFERENCES_FILE_NAME;
        // The uploadFile method uploads the file to relative path of CLOUD_BACKUP_ROOT/userId and names it as CLOUD_SHARED_PREFERENCES_FILE_NAME
        firebaseStorageService.uploadFile(Uri.fromFile(fileToUpload), fileDestinationPath, "text/plain", callback);
    }

    public void updateSharedPreferencesBackupTime() {
        // The timestamp is a localized medium-style display string, not a sortable number.
        String formattedDateTime = LocalDateTime.now().format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM));

        // Written to the app preferences file, not to the user preferences that the quota methods
        // receive.
        SharedPreferences appPrefs = context.getSharedPreferences(APP_SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appPrefs.edit();
        editor.putString(LAST_BACKUP_TIME, formattedDateTime);
        editor.apply();
    }

    /**
     * The missing-key default of 0 is smaller than any real date, so the first use returns false.
     * With today's date stored, a count of 5 gives false and 6 gives true.
     */
    public boolean reachDailyBackupRestoreLimit(SharedPreferences userPreferences) {
        int lastAccessDateInt = userPreferences.getInt(SP_KEY_LAST_BACKUP_RESTORE, 0);
        int currentDateInt = CustomDateFormat.localDateToInt(LocalDate.now());

        // An earlier day gives a smaller yyyyMMdd int, so a new day never counts as over the
        // limit. A stored date equal to or later than today falls through to the count check.
        if (lastAccessDateInt < currentDateInt) return false;

        else {
            int currentCount = userPreferences.getInt(SP_KEY_BACKUP_RESTORE_COUNT, 0);
            return currentCount >= MAX_DAILY_BACKUP_RESTORE;
        }
    }

    public void updateBackupRestoreCount(SharedPreferences userPreferences) {
        int currentDateInt = CustomDateFormat.localDateToInt(LocalDate.now());
        int lastAccessDateInt = userPreferences.getInt(SP_KEY_LAST_BACKUP_RESTORE, 0);
        int currentCount = userPreferences.getInt(SP_KEY_BACKUP_RESTORE_COUNT, 0);

        int newCount;

        // The first operation on a new day resets the count to 1 instead of adding to the old
        // day's total.
        if (lastAccessDateInt < currentDateInt) newCount = 1;
        else newCount = currentCount + 1;

        // The date and the count are written in one editor, so they are applied together.
        userPreferences.edit().putInt(SP_KEY_LAST_BACKUP_RESTORE, currentDateInt).putInt(SP_KEY_BACKUP_RESTORE_COUNT, newCount).apply();
    }

}
