package app.arrivals;

import app.timetable.model.TransportType;

/**
 * One restart block shared by three route composables; variant picks the target and any value
 * other than 0 or 1 falls to RouteHeader.
 */
public final class VariantLambda implements d8.Function2 {
    public final int variant;
    public final TransportType source;
    public final String text;
    public final i0.Modifier modifier;

    /**
     * The fourth argument is ignored, and i2 becomes variant, so argument order matters to
     * callers.
     */
    public VariantLambda(TransportType source, String text, i0.Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.source = source;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        W.Composer composer = (W.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each branch uses the same mask 385, so changing one target's parameter list means
        // changing its constant too.
        switch (i) {
            case 0:
                {
                    int updateChanged = W.ComposeUpdaters.updateChanged(385);
                    String text = this.text;
                    i0.Modifier modifier = this.modifier;
                    RouteComponents.RouteTitle(this.source, text, modifier, composer, updateChanged);
                    return Q7.Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChanged = W.ComposeUpdaters.updateChanged(385);
                    String text = this.text;
                    i0.Modifier modifier = this.modifier;
                    RouteComponents.RouteSubtitle(this.source, text, modifier, composer, updateChanged);
                    return Q7.Unit.INSTANCE;
                }
            default:
                {
                    int updateChanged = W.ComposeUpdaters.updateChanged(385);
                    String text = this.text;
                    i0.Modifier modifier = this.modifier;
                    RouteHeaders.RouteHeader(this.source, text, modifier, composer, updateChanged);
                    return Q7.Unit.INSTANCE;
                }
        }
    }
}
