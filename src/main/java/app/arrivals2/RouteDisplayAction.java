/*
 * Replays one of two composables. Kind 0 calls StopScreens.TopBar with a RouteUiState and the
 * stored id, passing 1 through c_2.Y. Kind 1 calls D5.u0.g with a modifier, passing value | 1.
 */
package app.arrivals2;

import W.c_2;
import W.o_2;

import Q7.w_2;

import i0.q_2;

public final class RouteDisplayAction implements d8.e_2 {
    public final int kind;
    public final Object target;
    /**
     * Holds the TopBar id for kind 0 and the caller's changed bits for kind 1.
     */
    public final int value;

    public RouteDisplayAction(RouteUiState state, int id, int favoriteState) {
        kind = 0;
        target = state;
        this.value = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                o_2 composer$ = (o_2) composer;
                ((Integer) changed).intValue();
                int $dirty = c_2.Y(1);
                StopScreens.TopBar((RouteUiState) (target), value, composer$, $dirty);
                return w_2.a;
            }
            default: {
                o_2 composer2 = (o_2) composer;
                ((Integer) changed).intValue();
                // Setting the low bit keeps the other bits: a stored 6 gives 7.
                int changed2 = c_2.Y(this.value | 1);
                D5.u0.g((q_2) (target), composer2, changed2);
                return w_2.a;
            }
        }
    }

    public RouteDisplayAction(q_2 modifier, int changed) {
        kind = 1;
        this.target = modifier;
        this.value = changed;
    }
}
