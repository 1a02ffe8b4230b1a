/*
 * Only the modifier and kind are kept after construction, and the constructor's changed int is
 * dropped. invoke unboxes the incoming changed value but never uses it. Kinds other than 1 throw
 * IllegalArgumentException.
 */
package app.arrivals;

import W.c_2;
import W.o_2;

import Q7.w_2;

/**
 * The restart block of RouteComponents.RouteBadgePlaceholder (kind 1 of the R8-merged
 * app/arrivals/ScreenDisplayAction, moved), which calls it again with the same modifier.
 */
public final class ModifierRestart implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;

    public ModifierRestart(androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        switch (kind) {
            case 1: {
                o_2 composer$$ = (o_2) composer;
                ((Integer) $changed).intValue();
                // The flags passed on come from c_2.Y(7), a fixed input, not from the caller's
                // changed value.
                int $dirty$1 = c_2.Y(7);
                RouteComponents.RouteBadgePlaceholder(modifier, composer$$, $dirty$1);
                return w_2.a;
            }
            default:
                throw new IllegalArgumentException("ModifierRestart kind " + kind);
        }
    }
}
