/*
 * A composable body with two kinds, shared as INSTANCE (kind 0) and contentOne (kind 1). Kind 0
 * draws m5_2.b using the value from x2.f_2.r0. Kind 1 draws S.F_2.a around
 * PreviewComposables.composable, so it nests kind 0 inside its layout. Both kinds return early
 * when the composer allows the call to be skipped.
 */
package app.widget2;

import S.m5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    /**
     * Kind 0 and kind 1 instances that PreviewComposables wraps; any kind other than 0 behaves
     * like kind 1.
     */
    public static final PreviewContent INSTANCE = new PreviewContent(0);
    public static final PreviewContent contentOne = new PreviewContent(1);
    public final int kind;

    public PreviewContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                {
                    W.o_2 composer = (W.o_2) composerArg;
                    // Skip the group when nothing changed and skipping is allowed
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        m5_2.b(x2.f_2.r0(2131624016, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                131070);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    W.o_2 composer = (W.o_2) composerArg;
                    // For example, changed 2 gives 2 & 3 = 2, so drawing is skipped if
                    // composer.x() is true; changed 0 gives 0, so S.F_2.a is always drawn.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        S.F_2.a(PreviewComposables.composable, androidx.compose.foundation.layout.c_2.a, null, null, 0.0F, null, null, null, composer,
                                54, 252);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
