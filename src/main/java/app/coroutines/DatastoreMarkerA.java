/*
 * Declares an empty interface that adds nothing to RouteInfo beyond its own type.
 */
package app.coroutines;

import app.timetable.model.RouteInfo;

public interface DatastoreMarkerA extends RouteInfo {
}
