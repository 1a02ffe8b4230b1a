package app.providers;

import app.schedule.ScheduleCache;

import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRegistry {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public final ScheduleCache scheduleFor(String cityId) {
        int i = Build.VERSION.SDK_INT;
        ConcurrentHashMap map = this.cache;
        // computeIfAbsent with java.util.function.Function is used only on API 24 and above. A
        // null name throws from ConcurrentHashMap.
        return i >= 24 ? (ScheduleCache) map.computeIfAbsent(cityId, key -> new ScheduleCache(cityId)) : getTypefaceCompat(cityId, map);
    }

    private static ScheduleCache getTypefaceCompat(String familyName, ConcurrentHashMap cache) {
        ScheduleCache transitCache = (ScheduleCache) cache.get(familyName);
        if (transitCache != null) {
            return transitCache;
        }
        // On a race an extra ScheduleCache may be built, but putIfAbsent makes every caller get
        // the first stored one.
        transitCache = new ScheduleCache(familyName);
        ScheduleCache existingValue = (ScheduleCache) cache.putIfAbsent(familyName, transitCache);
        if (existingValue != null) {
            transitCache = existingValue;
        }
        return (ScheduleCache) transitCache;
    }
}
