// Stand-in for Firebase Storage's StorageReference: a path to an object under the folder that
// FirebaseStorage names. Reads the file at once and answers with a finished Task from the real
// play-services-tasks, failing as the service does (not authenticated while no user is signed in
// to FirebaseAuth, as the app's bucket rules require one; object not found; download over the
// maximum size). Holds only what the app calls.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** A reference below this one; repeated, leading and trailing slashes are dropped. */
    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    /** Downloads the whole object into memory; an object over maxDownloadSizeBytes fails. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return failure(StorageException.ERROR_NOT_AUTHENTICATED);
        }
        File file = objectFile();
        if (!file.isFile()) {
            return failure(StorageException.ERROR_OBJECT_NOT_FOUND);
        }
        if (file.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN,
                    new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded.")));
        }
        try {
            // The Task is finished on return; the SDK's completes later on its own threads.
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e));
        }
    }

    /**
     * Size from the file; update time and custom metadata from the sidecar NAME.metadata
     * (properties: "updated" in milliseconds, every other key custom metadata). Without a sidecar
     * the update time is the file's modification time.
     */
    public Task<StorageMetadata> getMetadata() {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return failure(StorageException.ERROR_NOT_AUTHENTICATED);
        }
        File file = objectFile();
        if (!file.isFile()) {
            return failure(StorageException.ERROR_OBJECT_NOT_FOUND);
        }
        Properties sidecar = new Properties();
        File sidecarFile = new File(file.getPath() + ".metadata");
        if (sidecarFile.isFile()) {
            try (InputStream in = new FileInputStream(sidecarFile)) {
                sidecar.load(in);
            } catch (IOException e) {
                return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e));
            }
        }
        long updated = Long.parseLong(sidecar.getProperty("updated", String.valueOf(file.lastModified())));
        Map<String, String> custom = new HashMap<>();
        for (String key : sidecar.stringPropertyNames()) {
            if (!key.equals("updated")) {
                custom.put(key, sidecar.getProperty(key));
            }
        }
        return Tasks.forResult(new StorageMetadata(file.length(), updated, custom));
    }

    private File objectFile() {
        return new File(FirebaseStorage.root(), path);
    }

    private static <T> Task<T> failure(int errorCode) {
        return Tasks.forException(new StorageException(errorCode, null));
    }
}
