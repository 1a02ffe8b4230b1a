/*
 * LruCache whose kind field picks behaviour: kind 0 overrides creation, removal and sizing with
 * fixed results, and any other kind defers each of these calls to LruCache's own version.
 */
package app.schedule;

import androidx.collection.LruCache;

public final class SingleSlotCache extends LruCache {
    public final int kind;

    public SingleSlotCache(int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
    }

    @Override
    public Object create(Object obj) {
        if (this.kind == 0) {
            return null;
        }
        return super.create(obj);
    }

    @Override
    public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        if (this.kind == 0) {
            return;
        }
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    public int sizeOf(Object key, Object value) {
        if (this.kind == 0) {
            // Each entry counts as 1, so maxSize caps the number of entries.
            return 1;
        }
        return super.sizeOf(key, value);
    }
}
