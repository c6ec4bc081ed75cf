// Stand-in for Cloud Storage for Firebase's FileDownloadTask (firebase-storage is not served here):
// only its TaskSnapshot, the result of the StorageReference stand-in's getFile task.
package com.google.firebase.storage;

public class FileDownloadTask {
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
