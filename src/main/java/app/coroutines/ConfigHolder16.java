/*
 * Holds one shared ValueHolder, built once at class load with false and a ServiceProvider created
 * with 16.
 */
package app.coroutines;

import app.actions.ServiceProvider;
import app.values.ValueHolder;

public abstract class ConfigHolder16 {

    public static final ValueHolder config;

    static {
        ServiceProvider provider = new ServiceProvider(16);
        config = new ValueHolder(false, provider);
    }
}
