/*
 * Holds a fixed set of route ids, 7 and 20, built once when the class loads.
 */
package app.routes;

import collections.WidgetSize;

import java.util.Set;

public abstract class RouteIds {
    public static final Set routeIds = WidgetSize.toSet(new Integer[]{7, 20});
}
