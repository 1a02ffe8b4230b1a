package app.nav

import app.timetable.model.MainTab

/** The routes of the home screen's tabs (its tab graph, app/actions MainTabsContent). */
object NavRoutes {
    /** The route of [tab]: its name in lower case ("transport", "stops", "my", "routes", "nearby"). */
    @JvmStatic
    fun routeFor(tab: MainTab): String = tab.name.lowercase()
}
