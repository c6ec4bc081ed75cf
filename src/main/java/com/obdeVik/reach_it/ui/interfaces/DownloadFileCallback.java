/*
 * Callback reporting download progress as an int, success, or failure with its exception.
 */
package com.obdeVik.reach_it.ui.interfaces;

public interface DownloadFileCallback {
        void onSuccess();
        void onProgress(int progress);
        void onFailure(Exception e);
    }
