/*
 * Provides one shared KeyedElement, keyed by ContextKey.DEFAULT, that Measurer combines into its
 * coroutine context.
 */
package font;

import handlers.KeyedElement;

import jobs.ContextKey;

public final class FontDispatchHolder {
    public static final KeyedElement DEFAULT_DISPATCHER;

    static {
        ContextKey scope = ContextKey.DEFAULT;
        DEFAULT_DISPATCHER = new KeyedElement(scope, 2);
    }
}
