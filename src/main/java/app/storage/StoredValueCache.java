/*
 * Pairs a StorageDb with an insertion-ordered map from id to loaded entry that
 * DispatchTask.readStoredValue fills and trims. wrapErrors turns each WrappedException into a
 * StorageException with the same message and the original as cause; any other element fails the
 * cast.
 */
package app.storage;

import R7.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class StoredValueCache {

    public final StorageDb storage;

    public final LinkedHashMap entries;

    public StoredValueCache(StorageDb storage) {
        this.storage = storage;
        this.entries = new LinkedHashMap();
    }

    public static ArrayList wrapErrors(ArrayList errors) {
        ArrayList w = new ArrayList(p_2.Y(errors, 10));

        Iterator it = errors.iterator();
        while (it.hasNext()) {
            WrappedException error = (WrappedException) it.next();
            w.add(new StorageException(error.getMessage(), error));
        }
        return w;
    }
}
