/*
 * RoutesState variant wrapping a route list with value semantics: equals and hashCode delegate to
 * the list, so two instances holding equal lists are equal.
 */
package app.pages;

import java.util.ArrayList;

public final class RoutesList implements RoutesState {
    /**
     * Stored as given, not copied, so later changes to the list change this object's equality and
     * hash.
     */
    public final ArrayList routes;

    public RoutesList(ArrayList arrayList) {
        this.routes = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoutesList)) {
            return false;
        }
        RoutesList routesList = (RoutesList) obj;
        if (!this.routes.equals(routesList.routes)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.routes.hashCode();
    }

    public final String toString() {
        return "RoutesList(optimalRoutesList=" + this.routes + ")";
    }
}
