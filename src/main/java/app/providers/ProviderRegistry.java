/*
 * Keeps one ScheduleCache per city id and returns that same instance to repeated and concurrent
 * callers. scheduleFor uses computeIfAbsent on API 24 and later and a get then putIfAbsent
 * sequence before that, and both paths return whatever entry the map ends up holding.
 */
package app.providers;

import app.schedule.ScheduleCache;

import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRegistry {
    /**
     * Raw map from city id to ScheduleCache; nothing here removes entries, so each city's cache
     * stays for the registry's lifetime.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public final ScheduleCache scheduleFor(String cityId) {
        // computeIfAbsent with java.util.function.Function is used only on API 24 and above. A
        // null name throws from ConcurrentHashMap.
        return Build.VERSION.SDK_INT >= 24 ? (ScheduleCache) this.cache.computeIfAbsent(cityId, key -> new ScheduleCache(cityId)) : getScheduleCacheCompat(cityId, this.cache);
    }

    private static ScheduleCache getScheduleCacheCompat(String cityId, ConcurrentHashMap cache) {
        ScheduleCache scheduleCache = (ScheduleCache) cache.get(cityId);
        if (scheduleCache != null) {
            return scheduleCache;
        }
        // On a race an extra ScheduleCache may be built, but putIfAbsent makes every caller get
        // the first stored one.
        scheduleCache = new ScheduleCache(cityId);
        ScheduleCache existingValue = (ScheduleCache) cache.putIfAbsent(cityId, scheduleCache);
        if (existingValue != null) {
            scheduleCache = existingValue;
        }
        return scheduleCache;
    }
}
