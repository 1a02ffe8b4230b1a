package app.routes

import androidx.navigation.NavController
import app.navigation.Navigator
import app.pages.Route
import app.search.SearchQuery

/**
 * A navigation that the nav graph (app/actions/AppNavGraph) hands a screen: going to one
 * destination of [navController], the one [index] picks. The home screen's: 2, 3 and 4 open the
 * timetable versions, the day shifts and the settings (its menu), 7 the loading of the city's
 * data in its place (while the data is not ready), 8 the optimal routes (the Routes tab's Find),
 * 9 the My tab's settings (its app bar). As the routes screens' [Navigator], it goes there on
 * either event (the search's query is in the routes repository).
 */
class NavLambda(private val navController: NavController, private val index: Int) : M3.c_2, Navigator {
    override fun onSearch(query: SearchQuery) {
        invoke()
    }

    override fun onRouteEvent(event: Route, query: SearchQuery) {
        invoke()
    }

    override fun invoke(): Any {
        when (index) {
            2 -> navController.navigate("timetable")
            3 -> navController.navigate("day_shifts")
            4 -> navController.navigate("settings")
            7 -> navController.navigate("load_city_data") { popUpTo("home") { inclusive = true } }
            8 -> navController.navigate("optimal_routes_graph")
            9 -> navController.navigate("settings_my_tab")
            else -> throw IllegalArgumentException("NavLambda index $index")
        }
        return Unit
    }
}
