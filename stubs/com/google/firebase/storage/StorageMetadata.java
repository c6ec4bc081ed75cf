// Stand-in for Cloud Storage for Firebase's StorageMetadata (firebase-storage is not served here): the
// metadata given with an upload; the local store keeps the bytes only, so the content type is dropped.
package com.google.firebase.storage;

public class StorageMetadata {
    private StorageMetadata() {
    }

    public static class Builder {
        public Builder setContentType(String contentType) {
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata();
        }
    }
}
