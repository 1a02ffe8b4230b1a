package typeface;

import app.actions.MultiCaseFunction;

import app.timetable.model.CacheSettings;

import app.schedule.TransitCache;

import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderFactory {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>(CacheSettings.DEFAULTS.initialCapacity());

    public final TransitCache getTypefaceByStyle(String familyName, CacheSettings variationSettings) {
        // The sum is computed in long, so adding Integer.MAX_VALUE cannot overflow. A hash of -5
        // with ordinal 1 gives 2147483643.
        long variationKey = (long) familyName.hashCode() + Integer.MAX_VALUE + variationSettings.ordinal();
        // computeIfAbsent with java.util.function.Function is used only on API 24 and above.
        return Build.VERSION.SDK_INT >= 24 ? (TransitCache) this.cache.computeIfAbsent(variationKey, new FunctionAdapter(new MultiCaseFunction(6, familyName, variationSettings), 1)) : getTypefaceVariantCompat(familyName, variationSettings, variationKey, this.cache);
    }

    private static TransitCache getTypefaceVariantCompat(String familyName, CacheSettings variationValue, long variationKey, ConcurrentHashMap cache) {
        TransitCache transitCache = (TransitCache) cache.get(variationKey);
        if (transitCache != null) {
            return transitCache;
        }
        // On a race an extra TransitCache may be built, but putIfAbsent makes every caller get the
        // first stored one.
        transitCache = new TransitCache(familyName, variationValue);
        TransitCache existingValue = (TransitCache) cache.putIfAbsent(variationKey, transitCache);
        if (existingValue != null) {
            transitCache = existingValue;
        }
        return (TransitCache) transitCache;
    }
}
