/*
 * Aliases three composables from TransitComposables under the names the nav graph uses; each field
 * holds the same object as its source, read once when ScreenBodies initializes.
 */
package app.routes.table

import app.transit4.TransitComposables

/**
 * The bodies of the nav graph's destinations without arguments of their own, under the names
 * app/actions/AppNavGraph gives them (no file holds them): the timetable versions (timetable), the
 * day shifts (day_shifts) and the trip (route_trip/..., a dialog), which are app/transit4's
 * TransitComposables (PanelContent 0 and 1, OverlayContent).
 */
object ScreenBodies {
    @JvmField val timetableBody: e0.a_2 = TransitComposables.routeComposable
    @JvmField val dayShiftsBody: e0.a_2 = TransitComposables.stopComposable
    @JvmField val transportBody: e0.a_2 = TransitComposables.overlayComposable
}
