/*
 * Holds one static ValueHolder, created once when the class loads, that wraps a ServiceProvider
 * and a false flag.
 */
package app.providers;

import app.actions.ServiceProvider;

import app.values.ValueHolder;

public abstract class ProviderFactoryHolder {
    public static final ValueHolder HOLDER;

    static {
        ServiceProvider supplier = new ServiceProvider(28);
        HOLDER = new ValueHolder(false, supplier);
    }
}
