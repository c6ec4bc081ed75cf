// Stand-in for Cloud Storage for Firebase's StorageReference (firebase-storage is not served here): a
// path under the FirebaseStorage stand-in's folder. Transfers run at once on the calling thread; the
// returned task is already complete, its listeners run on the main thread as Google's tasks do, and a
// missing or unreadable file fails it.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(root, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri, StorageMetadata metadata) {
        try {
            File stored = new File(root, path);
            Files.createDirectories(stored.getParentFile().toPath());
            Files.copy(new File(uri.getPath()).toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(File destinationFile) {
        try {
            Files.copy(new File(root, path).toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new FileDownloadTask.TaskSnapshot());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
