/*
 * Replays one of three SectionComponentsKt composables for a stored SectionModel and modifier.
 * Kind 0 shows component previews, kind 1 the compact schedule, and any other kind an icon item.
 * All three branches pass the constant 1 through c_2.Y and return w_2.a.
 */
package app.arrivals;

import W.c_2;
import W.o_2;

import Q7.w_2;

import i0.q_2;

public final class ScreenNavAction implements d8.e_2 {
    public final int kind;
    public final SectionModel model;
    public final q_2 modifier;

    public ScreenNavAction(SectionModel model, q_2 modifier, int changed, int kind) {
        // Values outside 0 and 1 all fall through to renderIconItem, so a new branch needs its own
        // value placed before default.
        this.kind = kind;
        this.model = model;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        switch (kind) {
            case 0: {
                o_2 composer = (o_2) $composer;
                ((Integer) $force).intValue();
                int i = c_2.Y(1);
                SectionComponentsKt.showComponentPreviews(this.model, this.modifier, composer, i);
                return w_2.a;
            }
            case 1: {
                o_2 composer2 = (o_2) $composer;
                ((Integer) $force).intValue();
                int i = c_2.Y(1);
                SectionComponentsKt.RenderCompactSchedule(this.model, this.modifier, composer2, i);
                return w_2.a;
            }
            default: {
                o_2 composer3 = (o_2) $composer;
                ((Integer) $force).intValue();
                int i = c_2.Y(1);
                SectionComponentsKt.renderIconItem(model, modifier, composer3, i);
                return w_2.a;
            }
        }
    }
}
