/*
 * Composable preview body. Unless the call may be skipped, it shows a BannerKt.Banner for
 * UpdateState.current() on the default modifier, filled in width by Fractions.large.
 * PreviewStyleHolder uses the one shared instance.
 */
package app.arrivals;

import app.update.UpdateState;

import S.BannerKt;
import S.Fractions;

public final class PreviewLambda implements d8.Function2 {
    public static final PreviewLambda instance = new PreviewLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.Composer composer = (W.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // (changed & 3) == 2 means no forced bit and an unchanged slot; only then may the composer
        // skip.
        if ((intValue & 3) == 2 && composer.canSkip()) {
            composer.skipToEnd();
        } else {
            BannerKt.Banner(
                    UpdateState.current(),
                    null,
                    androidx.compose.foundation.layout.Sizes.fillWidth(
                            i0.ModifierCompanion.Default,
                            Fractions.large
                    ),
                    0L,
                    composer,
                    48,
                    8
            );
        }
        return Q7.Unit.INSTANCE;
    }
}
