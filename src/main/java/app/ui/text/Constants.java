package app.ui.text;

import async.Dispatchers;

import dispatch.MainDispatcher;

import loading.MainDispatcherLoader;

import scheduling.DefaultScheduler;

/**
 * Holds the main dispatcher, resolved once when this class is first initialized. Every reader sees
 * the same instance.
 */
public abstract class Constants {
    public static final MainDispatcher sharedConfig;

    static {
        // Reads the default dispatcher so that it is initialized before the main one.
        DefaultScheduler defaultDispatcher = Dispatchers.defaultDispatcher;
        sharedConfig = MainDispatcherLoader.dispatcher;
    }
}
