/*
 * Three shared instances, one per kind, each a three-argument callback that either calls one
 * preview content function or skips. invoke treats the first argument as a scope, the second as
 * the composer and the third as an int of flags.
 */
package app.transit;

import app.stopui.StopComposables;
import app.stopui.StopListComposables;

public final class PreviewComposables implements d8.f_2 {
    public static final PreviewComposables HEADER = new PreviewComposables(0);
    public static final PreviewComposables BODY = new PreviewComposables(1);
    public static final PreviewComposables FOOTER = new PreviewComposables(2);
    public final int composableKind;

    public PreviewComposables(int i) {
        this.composableKind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        B.c_2 scope = (B.c_2) obj;
        W.o_2 $composer = (W.o_2) obj2;
        // Kind 0 calls stopList with RouteScreens.sampleData, kind 1 calls placeholder, and any
        // other kind calls emptyContent.
        switch (this.composableKind) {
            case 0:
                // Skips only when the flag bits under mask 17 equal exactly 16 and $composer.x()
                // is true, and then calls K(). Flags 16 give 16 and may skip; flags 17 give 17 and
                // flags 0 give 0, so both draw.
                if ((((Number) obj3).intValue() & 17) != 16 || !$composer.x()) {
                    StopListComposables.stopList(RouteScreens.sampleData, $composer, 6);
                    return Q7.w_2.a;
                }
                $composer.K();
                return Q7.w_2.a;
            case 1:
                if ((((Number) obj3).intValue() & 17) != 16 || !$composer.x()) {
                    // The modifier is built from baseModifier with 0 and half of
                    // StopComposables.spacing; a spacing of 8 passes 4.
                    StopComposables.placeholder(androidx.compose.foundation.layout.a_2.l(RouteScreens.baseModifier, 0.0F, StopComposables.spacing / 2, 1), $composer, 0);
                    return Q7.w_2.a;
                }
                $composer.K();
                return Q7.w_2.a;
            default:
                if ((((Number) obj3).intValue() & 17) != 16 || !$composer.x()) {
                    RouteScreens.emptyContent(0, $composer);
                    return Q7.w_2.a;
                }
                $composer.K();
                return Q7.w_2.a;
        }
    }
}
