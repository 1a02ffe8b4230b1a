/*
 * Holds one shared ValueHolder, built once at class load with false and a ServiceProvider created
 * with 21.
 */
package app.coroutines;

import app.actions.ServiceProvider;
import app.values.ValueHolder;

public abstract class ConfigHolder21 {

    public static final ValueHolder config;

    static {
        ServiceProvider provider = new ServiceProvider(21);
        config = new ValueHolder(false, provider);
    }
}
