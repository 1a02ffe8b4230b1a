package app.ui.cache;

import app.ui.layout.Alignment;

/** The app's own icons, each built on its first use (app/flow/TransitDefaults.getTransportIcon). */
public final class IconCache {
    public static Alignment trolleybus;

    private IconCache() {
    }
}
