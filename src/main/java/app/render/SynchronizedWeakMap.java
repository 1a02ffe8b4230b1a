/*
 * A WeakHashMap whose overridden read and write methods each run while holding the one lock
 * object, so two such calls from different threads do not overlap. Entries still disappear once
 * their keys are only weakly reachable, as in any WeakHashMap.
 */
package app.render;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class SynchronizedWeakMap extends WeakHashMap {

    public final Object lock = new Object();

    @Override
    public final void clear() {
        synchronized (lock) {
            super.clear();
        }
    }

    @Override
    public final Set entrySet() {
        synchronized (lock) {
            // The lock covers only obtaining this view; iterating it later runs outside the lock.
            return super.entrySet();
        }
    }

    @Override
    public final Object get(Object obj) {
        synchronized (lock) {
            return super.get(obj);
        }
    }

    @Override
    public final Set keySet() {
        synchronized (lock) {
            return super.keySet();
        }
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        Object put;
        synchronized (lock) {
            put = super.put(obj, obj2);
        }
        return put;
    }

    @Override
    public final void putAll(Map map) {
        synchronized (lock) {
            super.putAll(map);
        }
    }

    @Override
    public final Object remove(Object obj) {
        Object remove;
        synchronized (lock) {
            remove = super.remove(obj);
        }
        return remove;
    }

    @Override
    public final Collection values() {
        synchronized (lock) {
            return super.values();
        }
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        boolean remove;

        // A null key or value returns false before locking, so the two-argument remove never
        // removes an entry holding a null key or value.
        if (obj == null) {
            return false;
        }

        if (obj2 == null) {
            return false;
        }

        synchronized (lock) {
            remove = super.remove(obj, obj2);
        }

        return remove;
    }
}
