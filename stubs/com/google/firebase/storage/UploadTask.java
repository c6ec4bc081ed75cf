// Stand-in for Cloud Storage for Firebase's UploadTask (firebase-storage is not served here): only its
// TaskSnapshot, the result of the StorageReference stand-in's putFile task.
package com.google.firebase.storage;

public class UploadTask {
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
