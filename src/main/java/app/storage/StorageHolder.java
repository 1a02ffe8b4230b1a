/*
 * Holds a single StoredValueCache fixed at construction.
 */
package app.storage;

public final class StorageHolder {

    public final StoredValueCache store;

    public StorageHolder(StoredValueCache store) {
        this.store = store;
    }
}
