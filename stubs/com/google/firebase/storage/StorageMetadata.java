// Stand-in for Firebase Storage's StorageMetadata: size, update time and custom metadata of one
// object, as StorageReference.getMetadata reads them. Holds only what the app calls.
package com.google.firebase.storage;

import java.util.Map;

public class StorageMetadata {
    private final long sizeBytes;
    private final long updatedTimeMillis;
    private final Map<String, String> customMetadata;

    StorageMetadata(long sizeBytes, long updatedTimeMillis, Map<String, String> customMetadata) {
        this.sizeBytes = sizeBytes;
        this.updatedTimeMillis = updatedTimeMillis;
        this.customMetadata = customMetadata;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public long getUpdatedTimeMillis() {
        return updatedTimeMillis;
    }

    /** The value of one custom metadata key, or null when the object has none under it. */
    public String getCustomMetadata(String key) {
        return customMetadata.get(key);
    }
}
