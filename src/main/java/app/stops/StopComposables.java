/*
 * Compose content lambdas share this one class, and kind selects the body; three shared instances
 * cover kinds 0, 1 and 2. Kind 0 takes a Modifier and returns it decorated with the current
 * theme's fill. Kind 1 draws a string resource followed by a divider with small spacing, and any
 * other kind draws a single string resource. Kinds 1 and 2 return early when the changed mask and
 * the composer allow skipping.
 */
package app.stops;

import app.arrivals.Spacing;
import app.dispatch3.DisplayUtils;
import app.layout.Dividers;

import core.VoidValue;

import functions.Lambda3;

import modifier.ModifierCompanion;
import androidx.compose.ui.Modifier;

import runtime.ComposeContext;

import style.RadiusModel;

import theme.ThemeLocals;
import theme.ThemeValues;

import widgets.BrushSpec;

public final class StopComposables implements Lambda3 {
    public static final StopComposables stopItemContent = new StopComposables(0);
    public static final StopComposables stopsListContent = new StopComposables(1);
    public static final StopComposables emptyStopsContent = new StopComposables(2);

    /** The day shifts screen, as the root nav graph's day_shifts body calls it (app.transit4.PanelContent kind 1). */
    public static void showStop(int changed, androidx.compose.runtime.Composer composer) {
        z3.c_2.screen(composer);
    }
    public final int kind;

    public StopComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object $this$item, Object p, Object it) {
        VoidValue unit = VoidValue.instance;
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) $this$item;
                ComposeContext composer = (ComposeContext) p;
                // This group key is paired with the endGroup below; both must run on every pass,
                // so nothing may return between them.
                composer.startGroup(-1340898572);
                float SmallSpacing = Spacing.small;
                Modifier modifier2 = RadiusModel.decorate(modifier, ((ThemeValues) composer.readLocal(ThemeLocals.current)).fill);
                composer.endGroup(false);
                // Kind 0 returns the decorated Modifier rather than VoidValue, so callers must
                // treat its result as a Modifier.
                return modifier2;
            }
            case 1: {
                ComposeContext composer2 = (ComposeContext) p;
                // The skip test needs bit 4 set and bit 0 clear. For example, 16 & 17 = 16 allows
                // skipping, while 17 & 17 = 17 forces a redraw.
                if ((((Number) it).intValue() & 17) == 16 && composer2.isSkipping()) {
                    composer2.skipRest();
                    return unit;
                }

                BrushSpec.draw(DisplayUtils.getString(2131624232, composer2), composer2, 0);
                Dividers.draw(composer2, androidx.compose.foundation.layout.c_2.d(ModifierCompanion.instance, Spacing.small));
                return unit;
            }
            // Every kind other than 0 and 1 lands here, including emptyStopsContent's kind 2.
            default: {
                ComposeContext composer2 = (ComposeContext) p;
                if ((((Number) it).intValue() & 17) == 16 && composer2.isSkipping()) {
                    composer2.skipRest();
                    return unit;
                }

                BrushSpec.draw(DisplayUtils.getString(2131623979, composer2), composer2, 0);
                return unit;
            }
        }
    }
}
