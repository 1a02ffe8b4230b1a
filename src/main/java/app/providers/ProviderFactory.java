package app.providers;

import app.timetable.model.TimetableSlot;

import app.schedule.TransitCache;

import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderFactory {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    /**
     * The cache's key of a city's timetable in a slot: the hash fills the high 32 bits and the
     * ordinal the low 32 bits, so the two parts cannot overlap.
     */
    public static long keyFor(String cityId, TimetableSlot slot) {
        return ((long) cityId.hashCode() << 32) | slot.ordinal();
    }

    public final TransitCache createTransitCache(String cityId, TimetableSlot slot) {
        long variationKey = keyFor(cityId, slot);
        // computeIfAbsent with java.util.function.Function is used only on API 24 and above.
        return Build.VERSION.SDK_INT >= 24 ? (TransitCache) this.cache.computeIfAbsent(variationKey, key -> new TransitCache(cityId, slot)) : getTransitCacheCompat(cityId, slot, variationKey, this.cache);
    }

    private static TransitCache getTransitCacheCompat(String cityId, TimetableSlot slot, long variationKey, ConcurrentHashMap cache) {
        TransitCache transitCache = (TransitCache) cache.get(variationKey);
        if (transitCache != null) {
            return transitCache;
        }
        // On a race an extra TransitCache may be built, but putIfAbsent makes every caller get the
        // first stored one.
        transitCache = new TransitCache(cityId, slot);
        TransitCache existingValue = (TransitCache) cache.putIfAbsent(variationKey, transitCache);
        if (existingValue != null) {
            transitCache = existingValue;
        }
        return transitCache;
    }
}
