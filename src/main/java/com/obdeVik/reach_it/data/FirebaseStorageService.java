package com.obdeVik.reach_it.data;

import android.net.Uri;
import android.util.Log;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *  Service class used to interact with the Firebase storage to upload and download the database files.
 */
public class FirebaseStorageService {

    private final StorageReference storageReference;

    private static final String TAG = "FirebaseStorageService";

    /**
     * Initialize the storage reference.
     */
    public FirebaseStorageService() {
        storageReference = FirebaseStorage.getInstance().getReference();
    }

    /**
     * Upload the database files to the Firebase Storage.
     *
     * @param fileUris [] The uris of the database files.
     * @param destinationPaths [] The paths to where the database files will be saved on the Firebase Storage
     * @param callback callback interface to be called on successful or failed upload
     */
    public void uploadDatabaseFiles(Uri[] fileUris, String[] destinationPaths, UploadDownloadFilesCallback callback) {

        // A length mismatch fails at once, before any transfer starts, with a single onFailure
        // call.
        if (fileUris.length != destinationPaths.length) {
            callback.onFailure();
            return;
        }

        // Every file in the batch is tagged as an SQLite database, whatever its name.
        StorageMetadata metadata = new StorageMetadata.Builder()
                .setContentType("application/vnd.sqlite3")
                .build();

        // Each file reports on its own, so the callback gets one onSuccess or onFailure per file,
        // not one for the whole batch. Empty arrays start nothing and call nothing.
        for (int i = 0; i < fileUris.length; i++) {
            final File file = new File(fileUris[i].getPath());
            final boolean isWal = destinationPaths[i].contains("-wal");
            storageReference.child(destinationPaths[i]).putFile(fileUris[i], metadata)
                    .addOnSuccessListener(taskSnapshot -> callback.onSuccess())
                    // Closing the database removes its -wal file; as in the download below, a
                    // missing -wal file counts as handled.
                    .addOnFailureListener(e -> {
                        if (isWal && !file.exists()) callback.onSuccess();
                        else callback.onFailure();
                    });
        }
    }

    /**
     * Download the database files from the Firebase Storage.
     *
     * @param destinationFiles [] The array containing the files to download the files into.
     * @param sourcePaths [] The paths to the database files on the Firebase Storage.
     * @param callback callback interface to be called on successful or failed download.
     */
    public void downloadDatabaseFiles(File[] destinationFiles, String[] sourcePaths, DownloadAllFilesCallback callback) {
        // A length mismatch fails at once, before any download starts.
        if (destinationFiles.length != sourcePaths.length) {
            callback.onFailure();
            return;
        }

        // With no files the loop starts nothing, and neither callback is ever called.
        int totalFiles = destinationFiles.length;
        // Counts files that succeeded or were a -wal failure. All listeners share it, so
        // onAllSuccess fires only once, when it reaches totalFiles. For example, three paths with
        // the -wal file absent count 1, 2, 3, then report success.
        AtomicInteger completedDownloads = new AtomicInteger(0);

        for (int i = 0; i < totalFiles; i++) {
            // This copies i because the listeners run after the loop has moved on.
            final int currentIndex = i;
            storageReference.child(sourcePaths[currentIndex]).getFile(destinationFiles[currentIndex])
                    .addOnSuccessListener(taskSnapshot -> {
                        if (completedDownloads.incrementAndGet() == totalFiles) {
                            callback.onAllSuccess();
                        }
                    })
                    .addOnFailureListener(e -> {
                        // contains matches "-wal" anywhere in the path. A failure here counts like
                        // a success, so a database without its write-ahead log file still
                        // completes.
                        if (sourcePaths[currentIndex].contains("-wal")) {
                            Log.d(TAG, "The -wal file is missing, proceeding without it.");
                            // The missing -wal file is counted as handled
                            if (completedDownloads.incrementAndGet() == totalFiles) {
                                callback.onAllSuccess();
                            }
                        } else {
                            // Other failures mean the database can't be restored, so
                            // onAllSuccess can no longer fire and onFailure tells the caller.
                            callback.onFailure();
                        }
                    });
        }
    }

    /**
     * Upload a single file to the Firebase Storage.
     *
     * @param fileUri The uri of the file to upload.
     * @param destinationPath The path to save the file at in the Firebase Storage.
     * @param contentType The content type of the file to upload.
     */
    public void uploadFile(Uri fileUri, String destinationPath, String contentType, UploadDownloadFilesCallback callback) {

        StorageMetadata metadata = new StorageMetadata.Builder()
                .setContentType(contentType)
                .build();

        // Gives exactly one onSuccess or onFailure for this call.
        storageReference.child(destinationPath).putFile(fileUri, metadata)
                .addOnSuccessListener(taskSnapshot -> callback.onSuccess())
                .addOnFailureListener(e -> callback.onFailure());
    }

    /**
     * Downloads a single file from the Firebase Storage.
     *
     * @param destinationFile the file to download to.
     * @param sourcePath the path to the source file at in the Firebase storage.
     */
    public void downloadFile(File destinationFile, String sourcePath, UploadDownloadFilesCallback callback) {

        storageReference.child(sourcePath).getFile(destinationFile)
                .addOnSuccessListener(taskSnapshot -> callback.onSuccess())
                .addOnFailureListener(e -> callback.onFailure());
    }

    /**
     * Interface for the callback to handle upload or download success or failure.
     */
    public interface UploadDownloadFilesCallback {

        /**
         * Upload or download successful. Perform on success task.
         */
        void onSuccess();

        /**
         * Upload or download failed. Perform on failure task.
         */
        void onFailure();
    }

    /**
     * Interface for the DownloadAllFilesCallback callback for successful and unsuccessful download of all the
     * database files.
     */
    public interface DownloadAllFilesCallback {
        /**
         * All the downloads were completed successfully. Perform on success task.
         */
        void onAllSuccess();

        /**
         * A download was unsuccessful. Perform on failure task.
         */
        void onFailure();
    }
}
