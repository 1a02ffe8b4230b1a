/*
 * Wraps the overlay content and the two shared panel contents in ComposableLambda objects once, at
 * class load. Each gets its own fixed integer key and false as the last argument, so every caller
 * reuses the same three instances.
 */
package app.transit4;

import app.composition.ComposableLambda;

public abstract class TransitComposables {
    public static final ComposableLambda overlayComposable;
    public static final ComposableLambda routeComposable;
    public static final ComposableLambda stopComposable;

    static {
        OverlayContent content = OverlayContent.INSTANCE;

        overlayComposable =
                new ComposableLambda(-156854768, content, false);

        PanelContent routePanel = PanelContent.routeInstance;

        routeComposable = new ComposableLambda(
                -1312225676, routePanel, false);

        PanelContent stopPanel = PanelContent.stopInstance;

        stopComposable = new ComposableLambda(
                -1611707352, stopPanel, false);
    }
}
