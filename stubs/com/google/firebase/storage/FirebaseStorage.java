// Stand-in for Cloud Storage for Firebase (firebase-storage is not served here): a small working
// replacement that keeps each uploaded file's bytes under a folder on this machine, named by the
// system property "reach_it.storage.dir" (default: java.io.tmpdir/reach_it-storage), so what a
// backup uploads a restore downloads again.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(root(), "");
    }

    static File root() {
        return new File(System.getProperty("reach_it.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "reach_it-storage").getPath()));
    }
}
