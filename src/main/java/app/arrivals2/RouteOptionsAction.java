/*
 * Replays StopScreens.StopDetails for a stored stop, favourite flag and close-after-use flag,
 * passing routeId | 1 through c_2.Y as the int argument.
 */
package app.arrivals2;

import W.c_2;
import W.o_2;

import Q7.w_2;

public final class RouteOptionsAction implements d8.e_2 {
    public final Stop stop;
    public final boolean isFavorite;
    public final boolean closeAfterUse;
    public final int routeId;

    public RouteOptionsAction(Stop stop, boolean isFavorite, boolean closeAfterUse, int routeId) {
        this.stop = stop;
        this.isFavorite = isFavorite;
        this.closeAfterUse = closeAfterUse;
        this.routeId = routeId;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        o_2 composer$ = (o_2) composer;
        ((Integer) changed).intValue();
        // Only the int bits of routeId are used here: 4 gives 5.
        int $dirty = c_2.Y(this.routeId | 1);
        StopScreens.StopDetails(stop, isFavorite, closeAfterUse, composer$, $dirty);
        return w_2.a;
    }
}
