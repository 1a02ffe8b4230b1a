/*
 * Holds one shared ValueHolder, built once at class load with false and a ServiceProvider created
 * with 15.
 */
package app.coroutines;

import app.actions.ServiceProvider;
import app.values.ValueHolder;

public abstract class ConfigHolder15 {

    public static final ValueHolder config;

    static {
        ServiceProvider provider = new ServiceProvider(15);
        config = new ValueHolder(false, provider);
    }
}
