/*
 * invoke dispatches on the stored variant: 0 calls RouteComponents.RouteBadge, 1 calls
 * RouteComponents.SmallRouteBadge, and any other value calls RouteHeadersKt.RouteLabel. Each call
 * gets the stored transport type, text and modifier plus the given composer. For example,
 * RouteTextRestart(type, "12", m, 0, 1) later calls SmallRouteBadge(type, "12", m, composer,
 * flags). The incoming changed value is unboxed but unused.
 */
package app.arrivals;

import app.timetable.model.TransportType;

/**
 * One restart block shared by three route composables; variant picks the target and any value
 * other than 0 or 1 falls to RouteHeader.
 */
public final class RouteTextRestart implements d8.Function2 {
    public final int variant;
    public final TransportType source;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The fourth argument is ignored, and i2 becomes variant, so argument order matters to
     * callers.
     */
    public RouteTextRestart(TransportType source, String text, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.source = source;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        W.o_2 composer = (W.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // Each branch uses the same mask 385, so changing one target's parameter list means
        // changing its constant too.
        switch (i) {
            case 0:
                {
                    // The flags come from updateChanged(385), not from the caller's changed value.
                    int updateChanged = W.ComposeUpdaters.updateChanged(385);
                    String text = this.text;
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    RouteComponents.RouteBadge(this.source, text, modifier, composer, updateChanged);
                    return Q7.Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChanged = W.ComposeUpdaters.updateChanged(385);
                    String text = this.text;
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    RouteComponents.SmallRouteBadge(this.source, text, modifier, composer, updateChanged);
                    return Q7.Unit.INSTANCE;
                }
            // Every variant other than 0 and 1, such as 2 or -1, lands here, so an unexpected
            // variant draws a RouteLabel instead of throwing.
            default:
                {
                    int updateChanged = W.ComposeUpdaters.updateChanged(385);
                    String text = this.text;
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    RouteHeadersKt.RouteLabel(this.source, text, modifier, composer, updateChanged);
                    return Q7.Unit.INSTANCE;
                }
        }
    }
}
