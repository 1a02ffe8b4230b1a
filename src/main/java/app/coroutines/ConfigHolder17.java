package app.coroutines;

import app.actions.ServiceProvider;

/**
 * Holds one shared config built from service provider 17, created once at class initialisation.
 */
public abstract class ConfigHolder17 {

    public static final z4.i config;

    static {
        ServiceProvider provider = new ServiceProvider(17);
        config = new z4.i(false, provider);
    }
}
