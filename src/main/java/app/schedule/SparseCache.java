package app.schedule;

import android.util.SparseArray;

/**
 * Process-wide caches keyed by int; the initial capacity of 5 is only a sizing hint.
 */
public abstract class SparseCache {
    public static final SparseArray<SingleSlotCache> entries = new SparseArray(5);
}
