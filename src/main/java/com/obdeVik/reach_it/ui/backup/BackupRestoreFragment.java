/*
 * Lets a signed-in user back up the app's database and preferences to cloud storage, restore them,
 * sign out, and turn a weekly background backup on or off. A click starts a backup or restore,
 * shows a progress dialog that cannot be cancelled, and launches asynchronous upload or download
 * callbacks. Each callback reports one finished or failed task to a BackupRestoreViewModel
 * counter, with one counter for backups and another for restores. When a counter reaches its
 * total, its observer shows the result, resets the counter, refreshes the last-backup text and
 * closes the dialog.
 */
package com.obdeVik.reach_it.ui.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.firebase.ui.auth.AuthUI;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.data.FirebaseStorageService;
import com.obdeVik.reach_it.ui.auth.LoginActivity;
import com.obdeVik.reach_it.utilities.BackupUtil;
import com.obdeVik.reach_it.utilities.SharedPreferenceUtil;
import com.obdeVik.reach_it.workers.BackupWorker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BackupRestoreFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach, which runs before onCreate, so onCreate and every later callback can use it
     * for preferences, resources and WorkManager.
     */
    private Context context;
    private TextView tv_sign_out;
    private TextView tv_last_backup;
    private Button btn_backup;
    private Button btn_restore;
    /**
     * Kept separate from restoreViewModel so the task counts of a backup and a restore never mix.
     */
    private BackupRestoreViewModel backupViewModel;
    private BackupRestoreViewModel restoreViewModel;
    private SharedPreferences appPreferences;
    private SharedPreferences userPreferences;
    private BackupUtil backupUtil;
    /**
     * Holds the most recent progress dialog, so dismissProgressDialog can close it once the
     * matching counter reports completion.
     */
    private AlertDialog backupRestoreProgressDialog;
    private final String TAG = BackupRestoreFragment.class.getSimpleName();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AndroidViewModelFactory.create builds a new instance on each call, so these two lines
        // yield two independent counters owned by this fragment instead of by a ViewModelStore.
        backupViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())
                .create(BackupRestoreViewModel.class);
        restoreViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())
                .create(BackupRestoreViewModel.class);
        backupUtil = new BackupUtil(context);
        appPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        userPreferences = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backup_restore, container, false);
        TextView tv_account_name = view.findViewById(R.id.tv_account_name);
        TextView tv_account_email = view.findViewById(R.id.tv_account_email);
        tv_sign_out = view.findViewById(R.id.tv_sign_out);
        tv_last_backup = view.findViewById(R.id.tv_last_backup_time);
        btn_backup = view.findViewById(R.id.btn_backup);
        btn_restore = view.findViewById(R.id.btn_restore);
        MaterialSwitch materialSwitch = view.findViewById(R.id.switch_auto_backup);

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

            if (firebaseUser != null) {
                tv_account_name.setText(firebaseUser.getDisplayName());
                tv_account_email.setText(firebaseUser.getEmail());
            }

            // LiveData has no value until a counter sets one, so this observer stays idle until a
            // backup run finishes; resetTasksState then publishes false, which this branch
            // ignores.
            backupViewModel.areAllTasksCompleted().observe(getViewLifecycleOwner(), areAllTasksCompleted -> {
                if (areAllTasksCompleted) {
                    if (!backupViewModel.thereIsAnyFailure()) {
                        // Only a run with no failures counts toward the daily quota checked by
                        // reachDailyBackupRestoreLimit, and backups and restores share that count
                        // in userPreferences.
                        backupUtil.updateBackupRestoreCount(userPreferences);
                        showSnackBar(view, getString(R.string.backup_success), Snackbar.LENGTH_SHORT);
                    } else
                        showSnackBar(view, getString(R.string.backup_fail), Snackbar.LENGTH_LONG);
                    backupViewModel.resetTasksState();
                    updateBackupTimeTextAndRemoveDialog();
                }
            });

            restoreViewModel.areAllTasksCompleted().observe(getViewLifecycleOwner(), areAllTasksCompleted -> {
                // Example: preferences restored (1 done), main database copied (2 done), WAL copy
                // fails (1 failed) gives 2 + 1 = 3, so this fires and thereIsAnyFailure picks
                // restore_fail.
                if (areAllTasksCompleted) {  // All the 3 restore tasks are done
                    if (!restoreViewModel.thereIsAnyFailure()) {
                        backupUtil.updateBackupRestoreCount(userPreferences);
                        showSnackBar(view, getString(R.string.restore_success), Snackbar.LENGTH_SHORT);
                    } else
                        showSnackBar(view, getString(R.string.restore_fail), Snackbar.LENGTH_LONG);
                    restoreViewModel.resetTasksState();
                    updateBackupTimeTextAndRemoveDialog();
                }
            });

        // "-" is shown when no backup time has been stored yet; the same key is read again after
        // each run.
        String lastBackupTime = appPreferences.getString("last_backup_time", "-");
        tv_last_backup.setText(getString(R.string.last_backup_time, lastBackupTime));

        tv_sign_out.setOnClickListener(this);
        btn_backup.setOnClickListener(this);
        btn_restore.setOnClickListener(this);

        // The saved state is applied before the listener is attached, so restoring the switch
        // position does not enqueue or cancel work.
        materialSwitch.setChecked(userPreferences.getBoolean("auto_backup_work_key", false));
        materialSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Repeats every 7 days under the unique name "database_auto_backup"; UPDATE keeps
                // one request under that name and applies this spec to it rather than adding a
                // second one.
                PeriodicWorkRequest backupRequest = new PeriodicWorkRequest.Builder(BackupWorker.class, 7, TimeUnit.DAYS).build();
                WorkManager.getInstance(context).enqueueUniquePeriodicWork("database_auto_backup", ExistingPeriodicWorkPolicy.UPDATE, backupRequest);
                SharedPreferences.Editor editor = userPreferences.edit();
                editor.putBoolean("auto_backup_work_key", true);
                editor.apply();
                showSnackBar(view, getString(R.string.auto_backup_enabled), Snackbar.LENGTH_SHORT);
            } else {
                // Cancelling by the same unique name stops the periodic request enqueued above,
                // and the stored flag keeps the switch in step on the next view creation.
                WorkManager.getInstance(context).cancelUniqueWork("database_auto_backup");
                SharedPreferences.Editor editor = userPreferences.edit();
                editor.putBoolean("auto_backup_work_key", false);
                editor.apply();
                showSnackBar(view, getString(R.string.auto_backup_disabled), Snackbar.LENGTH_SHORT);
            }
        });
        return view;
    }

    private void showSnackBar(View fragmentView, String message, int duration) {
        Snackbar snackbar = Snackbar.make(fragmentView, message, duration);
        // snackbar_text is the Material Snackbar's message view; allowing two lines keeps longer
        // messages from being cut off.
        TextView tv_snackbar = snackbar.getView().findViewById(R.id.snackbar_text);
        tv_snackbar.setMaxLines(2);
        tv_snackbar.setTextColor(ContextCompat.getColor(context, R.color.almostWhite));
        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.almostWhite));
        snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.charcoal));
        snackbar.show();
    }

    @Override
    public void onClick(@NonNull View v) {
        // Clicks are told apart by view identity against the fields bound in onCreateView, so a
        // view with no matching field is ignored.
        if (v == tv_sign_out) {
            signOut();
        } else if (v == btn_backup) {
            backupData();
        } else if (v == btn_restore) {
            restoreDataDialog();
        }
    }

    /**
     * Once sign-out completes, whether or not it succeeded, auto-backup is cancelled and its flag
     * cleared so no scheduled backup runs for a signed-out account. The cast in the callback
     * requires this fragment to be hosted by LoginActivity.
     */
    private void signOut() {
        AuthUI.getInstance().signOut(context).addOnCompleteListener(task -> {
            WorkManager.getInstance(context).cancelUniqueWork("database_auto_backup");
            SharedPreferences.Editor editor = userPreferences.edit();
            editor.putBoolean("auto_backup_work_key", false);
            editor.apply();
            Toast.makeText(context, "Signed out", Toast.LENGTH_SHORT).show();
            ((LoginActivity) context).showLoginFragment();
        });
    }

    /**
     * Runs two uploads side by side: the database upload and the preferences-file upload. Each
     * reports exactly once to backupViewModel, and the completion observer finishes the run.
     */
    private void backupData() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        if (firebaseUser == null) { // Check for null when calling getCurrentUser()
            Toast.makeText(context, "Sign in first!", Toast.LENGTH_SHORT).show();
            return;
        }

        // The quota is checked before the dialog opens, so a refused backup leaves no dialog to
        // dismiss.
        if (backupUtil.reachDailyBackupRestoreLimit(userPreferences)) {
            Toast.makeText(context, "You've reached your daily backup-restore quota!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Make sure we set the 'last backup time' in SharedPreferences before we call getAllSharedPreferencesToUploadAsFile()
        showProgressDialog(getString(R.string.backup_progress_message));
        backupUtil.updateSharedPreferencesBackupTime();

        // Start the backup job
        // backup database file
        backupUtil.uploadDatabaseBackup(firebaseUser.getUid(), new FirebaseStorageService.UploadDownloadFilesCallback() {
            @Override
            public void onSuccess() {
                backupViewModel.incrementCompletedTasks();
            }

            @Override
            public void onFailure() {
                backupViewModel.incrementFailedTasks();
            }
        });

        // Convert the shared_preferences map into text file
        File sharedPrefFile = SharedPreferenceUtil.getAllSharedPreferencesToUploadAsFile(context);
        // A missing preferences file counts as one failed task; the database upload already
        // started keeps running and reports on its own.
        if (sharedPrefFile == null) {
            backupViewModel.incrementFailedTasks();
            return;
        }
        // backup shared_preferences file
        backupUtil.uploadSharedPreferencesBackup(sharedPrefFile, firebaseUser.getUid(), new FirebaseStorageService.UploadDownloadFilesCallback() {
            @Override
            public void onSuccess() {
                backupViewModel.incrementCompletedTasks();

                // The temporary file is deleted after the upload reports, on both success and
                // failure, so it is never left in the cache.
                if (sharedPrefFile.delete()) {
                    Log.d(TAG, "Delete temp shared pref file success.");
                }                }

            @Override
            public void onFailure() {
                backupViewModel.incrementFailedTasks();
                if (sharedPrefFile.delete()) {
                    Log.d(TAG, "Delete temp shared pref file success.");
                }
            }
        });
    }

    /**
     * Rereads the stored time so the label shows whatever the backup run wrote, then closes the
     * dialog; both observers call this once their counter completes.
     */
    private void updateBackupTimeTextAndRemoveDialog() {
        String lastBackupTime = appPreferences.getString("last_backup_time", "-");
        tv_last_backup.setText(context.getString(R.string.last_backup_time, lastBackupTime));
        dismissProgressDialog();
    }

    /**
     * Starts two independent downloads that together produce the three restore tasks. The
     * preferences download yields one task, and the database download yields two, one per file.
     * Either can finish first, and each result goes to restoreViewModel.
     */
    private void downloadAndRestoreData() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // The progress dialog is already open when this runs, so this path closes it itself; no
        // counter will complete to do so.
        if (firebaseUser == null) { // Check for null when calling getCurrentUser()
            Toast.makeText(context, "Sign in first!", Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
            return;
        }
        FirebaseStorageService firebaseStorageService = new FirebaseStorageService();

        // Download shared_preferences backup file then update sharedPreferences with it
        String cloudSharedPrefPath = "backups/" + firebaseUser.getUid() + "/shared_prefs";
        try {
            File sharedPrefTempFile = File.createTempFile("shared_prefs_backup", ".txt", context.getCacheDir());
            // Success hands the file to restoreSharedPreferenceFile, which counts the task and
            // deletes the file. Failure counts the task and deletes the file here.
            firebaseStorageService.downloadFile(sharedPrefTempFile, cloudSharedPrefPath, new FirebaseStorageService.UploadDownloadFilesCallback() {
                        @Override
                        public void onSuccess() {
                            restoreSharedPreferenceFile(sharedPrefTempFile);
                        }

                        @Override
                        public void onFailure() {
                            restoreViewModel.incrementFailedTasks();
                            if (sharedPrefTempFile.delete()) {
                                Log.d(TAG, "Delete temp restore shared preference file success.");
                            }
                        }
                    }
            );
        } catch (IOException e) {
            restoreViewModel.abortTasks();
            return;
        }

        // Download database files then replace the database with them
        String[] cloudDatabaseFilesPaths = backupUtil.getCloudDatabasePaths(firebaseUser.getUid());
        try {
            File[] restoreTempFiles = new File[]{
                    File.createTempFile("app_database", "backups"),
                    File.createTempFile("app_database-wal", "backups")
            };

            firebaseStorageService.downloadDatabaseFiles(restoreTempFiles, cloudDatabaseFilesPaths, new FirebaseStorageService.DownloadAllFilesCallback() {
                        @Override
                        public void onAllSuccess() {
                            restoreDatabaseFromBackupFiles(restoreTempFiles);
                        }

                        @Override
                        public void onFailure() {
                            // Neither database file is copied, so both of their tasks fail.
                            restoreViewModel.incrementFailedTasks();
                            restoreViewModel.incrementFailedTasks();

                            // With &&, the WAL temp file is deleted only if deleting the main one
                            // succeeded, and the log line appears only when both deletions
                            // succeed.
                            if (restoreTempFiles[0].delete() && restoreTempFiles[1].delete()) {
                                Log.d(TAG, "Delete temp database backup file success.");
                            }                        }
                    }
            );
        } catch (IOException e) {
            restoreViewModel.abortTasks();
        }
    }

    /**
     * Copies each downloaded file over the live database file at the same index. Each copy counts
     * as one completed or failed task, two of the three restore tasks.
     */
    private void restoreDatabaseFromBackupFiles(File[] restoreTempFiles) {
        // Called before any file is overwritten, so the database instance cached before the
        // restore is released first.
        AppDatabase.destroyInstance();  // destroy db instance first
        File[] databaseFiles = new File[]{
                context.getApplicationContext().getDatabasePath("app_database"),
                context.getApplicationContext().getDatabasePath("app_database-wal")
        };
        // Each iteration is independent: a failed copy of the main file still lets the WAL copy
        // run and be counted.
        for (int i = 0; i < restoreTempFiles.length; i++) {
            try (FileInputStream in = new FileInputStream(restoreTempFiles[i]);
                 FileOutputStream out = new FileOutputStream(databaseFiles[i])) {
                FileChannel inChannel = in.getChannel();
                FileChannel outChannel = out.getChannel();
                // Copies from offset 0 for the source's full size, so the target ends up the same
                // length as the downloaded file.
                outChannel.transferFrom(inChannel, 0, inChannel.size());
                restoreViewModel.incrementCompletedTasks();
            } catch (IOException e) {
                restoreViewModel.incrementFailedTasks();
            }
            // The temp file is deleted whether or not the copy worked, so retries always start
            // from a fresh download.
            if (restoreTempFiles[i].delete()) {
                Log.d(TAG, "Delete temp database backup file success.");
            }       }
    }



    /**
     * Parses the downloaded text file into a key-to-string map and writes it back to preferences
     * as one restore task. A read or parse IOException counts as a failure instead.
     */
    private void restoreSharedPreferenceFile(File restoreTempFile) {
        try {
            Map<String, String> sharedPreferences = SharedPreferenceUtil.readSharedPreferencesFromFile(restoreTempFile);
            SharedPreferenceUtil.updateSharedPreferencesFromMap(context, sharedPreferences);
            restoreViewModel.incrementCompletedTasks();
        } catch (IOException e) {
            restoreViewModel.incrementFailedTasks();
        }
        if (restoreTempFile.delete()) {
            Log.d(TAG, "Delete temp restore shared preference file success.");
        }
    }



    /**
     * Checks the shared daily quota before asking for confirmation. The progress dialog and the
     * downloads start only after the user taps yes.
     */
    private void restoreDataDialog() {
        if (backupUtil.reachDailyBackupRestoreLimit(userPreferences)) {
            Toast.makeText(context, "You've reached your daily backup-restore quota!", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(getString(R.string.restore));
        alert.setMessage(R.string.restore_warning);
        alert.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
        alert.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            dialog.dismiss();
            showProgressDialog(getString(R.string.restore_progress_message));
            downloadAndRestoreData();
        });
        alert.setCancelable(true);
        final AlertDialog dialog = alert.create();
        dialog.show();

        // Change text size
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null)
            message.setTextSize(14);


    }

    /**
     * Replaces the reference to any earlier progress dialog, so only the most recently shown one
     * can be dismissed. Cancelling is disabled, so it closes only through dismissProgressDialog.
     */
    private void showProgressDialog(String progressMessage) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(
                context, R.style.ThemeOverlayAppMaterialAlertDialog
        );

        View dialogView = this.getLayoutInflater().inflate(R.layout.progress_overlay, null);
        materialAlertDialogBuilder.setView(dialogView);

        TextView tv_progress_msg = dialogView.findViewById(R.id.progress_message);
        tv_progress_msg.setText(progressMessage);
        materialAlertDialogBuilder.setCancelable(false);
        backupRestoreProgressDialog = materialAlertDialogBuilder.create();
        backupRestoreProgressDialog.show();
    }

    // Close the progress dialog once a backup or restore has finished
    private void dismissProgressDialog() {
        // Null and already-dismissed dialogs are skipped, so this is harmless when no dialog was
        // ever shown.
        if (backupRestoreProgressDialog != null && backupRestoreProgressDialog.isShowing()) {
            backupRestoreProgressDialog.dismiss();
        }
    }
}
