/*
 * invoke casts the composer to W.o_2 and calls RouteComponents.OutlinedRouteBadge with the four
 * stored values and that composer. Each restart therefore repeats the call with the values
 * captured when the block was built. The incoming changed value is only unboxed, and a non-Integer
 * fails the cast.
 */
package app.arrivals;

import app.timetable.model.TransportType;

/**
 * Restart block that re-invokes RouteChip with the captured arguments when its scope is
 * invalidated; the trailing int constructor argument is not stored.
 */
public final class OutlinedRouteBadgeRestart implements d8.Function2 {
    public final TransportType source;
    public final long delay;
    public final String title;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The arguments come in the order source, title, delay, modifier and then an int, which
     * matches OutlinedRouteBadge's order before its composer.
     */
    public OutlinedRouteBadgeRestart(
            TransportType source,
            String title,
            long delay,
            androidx.compose.ui.Modifier modifier,
            int i
    ) {
        this.source = source;
        this.title = title;
        this.delay = delay;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A composer of any other type fails this cast with ClassCastException.
        W.o_2 composer = (W.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // Fixed changed mask 3073 is passed instead of the caller's flags, so every restart
        // re-runs RouteChip with the same stable flags.
        int updateChanged = W.ComposeUpdaters.updateChanged(3073);
        long sourceDelay = delay;
        androidx.compose.ui.Modifier modifier = this.modifier;
        RouteComponents.OutlinedRouteBadge(source, title, sourceDelay, modifier, composer, updateChanged);
        return Q7.Unit.INSTANCE;
    }
}
