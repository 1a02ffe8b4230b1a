/*
 * Pairs a list of route items with an expanded flag held in the b0_2 that W.c_2.M builds from the
 * initial value; isExpanded reads that flag back.
 */
package app.transit;

import W.N;
import W.b0_2;

import java.util.List;

public final class RouteFilterState {
    public final List filterItems;
    public final b0_2 filterExpanded;

    public RouteFilterState(List routeItems, boolean expanded) {
        this.filterItems = routeItems;
        this.filterExpanded = W.c_2.M(Boolean.valueOf(expanded), N.g);
    }

    public final boolean isExpanded() {
        return ((Boolean) this.filterExpanded.getValue()).booleanValue();
    }
}
