/*
 * This block follows ModifierRestart's pattern for kind 2: the stored modifier goes back to
 * StopItemScreens.PlaceholderRows with the given composer, and the incoming changed value is
 * ignored. Any other kind throws IllegalArgumentException.
 */
package app.arrivals;

import W.c_2;

import Q7.w_2;

/**
 * The restart block of StopItemScreens.PlaceholderRows (kind 2 of the R8-merged
 * app/arrivals/ScreenDisplayAction, moved), which calls it again with the same modifier.
 */
public final class PlaceholderRowsRestart implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The changed argument is accepted but never stored.
     */
    public PlaceholderRowsRestart(androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        switch (kind) {
            case 2: {
                // Unlike the other restart blocks here, this one casts the composer to
                // runtime.Composer rather than W.o_2.
                runtime.Composer composer$$$ = (runtime.Composer) composer;
                ((Integer) $changed).intValue();
                // Placeholder rows and the city header only force recomposition with bit 1.
                int $dirty$2 = c_2.Y(1);
                StopItemScreens.PlaceholderRows(modifier, composer$$$, $dirty$2);
                return w_2.a;
            }
            default:
                throw new IllegalArgumentException("PlaceholderRowsRestart kind " + kind);
        }
    }
}
