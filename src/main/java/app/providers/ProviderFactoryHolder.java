package typeface;

import app.actions.ServiceProvider;

import lazyvalue.LazyHolder;

public abstract class ProviderFactoryHolder {
    public static final LazyHolder HOLDER;

    static {
        ServiceProvider supplier = new ServiceProvider(28);
        // Unlike the other holders, this one is built directly with a false flag rather than
        // through wrapAsEnabled.
        HOLDER = new LazyHolder(false, supplier);
    }
}
