package typeface;

import app.actions.ServiceProvider;

import app.transit3.Alignments;

import lazyvalue.LazyHolder;

public abstract class TypefaceCacheHolder {
    public static final LazyHolder CACHE;

    static {
        // CACHE is created once, when the class is initialized, and shared by all callers.
        ServiceProvider cacheSupplier = new ServiceProvider(26);
        CACHE = Alignments.wrapAsEnabled(cacheSupplier);
    }
}
