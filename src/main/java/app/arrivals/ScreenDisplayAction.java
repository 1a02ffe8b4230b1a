/*
 * Replays one of two composables for a stored modifier. Kind 0 renders the divider from
 * SectionComponentsKt, passing 7 through c_2.Y. Any other kind renders CityScreensKt.CityHeader,
 * passing 1.
 */
package app.arrivals;

import W.c_2;
import W.o_2;

import Q7.w_2;

import i0.q_2;

import app.cities.CityScreensKt;

public final class ScreenDisplayAction implements d8.e_2 {
    public final int kind;
    public final q_2 modifier;

    public ScreenDisplayAction(q_2 modifier, int changed, int kind) {
        // Kind comes straight from the caller, so any value other than 0 selects the city header.
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        switch (kind) {
            case 0: {
                o_2 composer$ = (o_2) composer;
                ((Integer) $changed).intValue();
                int $dirty = c_2.Y(7);
                SectionComponentsKt.renderDivider(modifier, composer$, $dirty);
                return w_2.a;
            }
            default: {
                o_2 composer$$$$ = (o_2) composer;
                ((Integer) $changed).intValue();
                int $dirty$3 = c_2.Y(1);
                CityScreensKt.CityHeader(modifier, composer$$$$, $dirty$3);
                return w_2.a;
            }
        }
    }
}
