/*
 * Checked exception with message and cause, built by StoredValueCache.wrapErrors.
 */
package app.storage;

public final class StorageException extends Exception {

    public StorageException(String str, Throwable th) {
        super(str, th);
    }
}
