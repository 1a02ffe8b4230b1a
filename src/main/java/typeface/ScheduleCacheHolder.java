/*
 * Holds one static ValueHolder built from ServiceProvider(27); the day-shifts view model casts its
 * value's value to ProviderRegistry.
 */
package typeface;

import app.actions.ServiceProvider;

import app.values.ValueHolder;

public abstract class ScheduleCacheHolder {
    public static final ValueHolder CACHE;

    static {
        // CACHE is created once, when the class is initialized, and shared by all callers.
        ServiceProvider cacheSupplier = new ServiceProvider(27);
        CACHE = new ValueHolder(true, cacheSupplier);
    }
}
