package app.coroutines;

import app.actions.ServiceProvider;

/**
 * Holds one shared config built from service provider 20, created once at class initialisation.
 */
public abstract class ConfigHolder20 {

    public static final z4.i config;

    static {
        ServiceProvider provider = new ServiceProvider(20);
        config = new z4.i(false, provider);
    }
}
