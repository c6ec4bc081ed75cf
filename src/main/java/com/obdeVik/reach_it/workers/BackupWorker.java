/*
 * Backs up the signed-in user's data as a WorkManager task: it uploads a database backup and, if a
 * shared-preferences file can be built, uploads that too. Every upload callback, success or
 * failure, increments one shared counter. The stored backup time is updated once that counter
 * reaches three.
 */
package com.obdeVik.reach_it.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.obdeVik.reach_it.data.FirebaseStorageService;
import com.obdeVik.reach_it.utilities.BackupUtil;
import com.obdeVik.reach_it.utilities.SharedPreferenceUtil;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class BackupWorker extends Worker {

    /**
     * Kept so that BackupUtil and SharedPreferenceUtil can be created and called later in
     * backupDatabaseToFirebase.
     */
    private final Context context;

    public BackupWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        backupDatabaseToFirebase();
        // Reports success without waiting for or checking the upload callbacks.
        return Result.success();
    }

    private void backupDatabaseToFirebase() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user there is no uid to store under, so nothing is uploaded.
        if (currentUser == null){
            return;
        }
        BackupUtil backupUtil = new BackupUtil(context);
        // Shared by every callback below; atomic increments keep counts from being lost if
        // callbacks arrive on different threads.
        AtomicInteger taskCounter = new AtomicInteger(0);
        backupUtil.uploadDatabaseBackup(currentUser.getUid(), new FirebaseStorageService.UploadDownloadFilesCallback() {
            @Override
            public void onSuccess() {
                updateBackupTimeIfAllTasksCompleted(backupUtil,taskCounter);
            }

            @Override
            public void onFailure() {
                updateBackupTimeIfAllTasksCompleted(backupUtil,taskCounter);
            }
        });
        File allSharedPreferencesToUploadAsFile =
                SharedPreferenceUtil.getAllSharedPreferencesToUploadAsFile(context);
        // The database upload has already been started here, so a null file only skips the
        // preferences upload.
        if (allSharedPreferencesToUploadAsFile == null){
            return;
        }
        backupUtil.uploadSharedPreferencesBackup(allSharedPreferencesToUploadAsFile,
                currentUser.getUid(), new FirebaseStorageService.UploadDownloadFilesCallback() {
                    @Override
                    public void onSuccess() {
                        updateBackupTimeIfAllTasksCompleted(backupUtil,taskCounter);
                    }

                    @Override
                    public void onFailure() {
                        updateBackupTimeIfAllTasksCompleted(backupUtil,taskCounter);
                    }
                });

    }

    // Records the backup time once enough upload callbacks have reported back.
    private void updateBackupTimeIfAllTasksCompleted(BackupUtil backupUtil,
                                                     AtomicInteger taskCounter) {
        // Failures count the same as successes, so the backup time is recorded based on how many
        // callbacks arrived, not on whether the uploads succeeded.
        if (taskCounter.incrementAndGet() >= 3) {
            backupUtil.updateSharedPreferencesBackupTime();
        }
    }

}
