/*
 * Performs one navigation on the held NavController, chosen by the index fixed at construction;
 * both Navigator callbacks ignore their arguments and do the same thing as invoke.
 */
package app.routes

import androidx.navigation.NavController
import app.navigation.Navigator
import app.pages.Route
import app.search.SearchQuery

/**
 * A navigation that the nav graph (app/actions/AppNavGraph) hands a screen: going to one
 * destination of [navController], the one [index] picks. The home screen's: 2, 3 and 4 open the
 * timetable versions, the day shifts and the settings (its menu), 7 the start (login, then the city and its data)
 * in its place (while the city's data is not ready), 8 the optimal routes (the Routes tab's Find),
 * 9 the My tab's settings (its app bar). The settings list's: 0 the My tab's sections, 1 the theme.
 * The start's: 10 from the login on to the city (choose_city), 5 from the city to its data
 * (load_city_data), 6 from the data home (each leaving the step behind). 11, the optimal routes'
 * route, opens its details. As the routes screens' [Navigator], it goes there on either event (the
 * search's query is in the routes repository).
 */
class NavLambda(private val navController: NavController, private val index: Int) : M3.c_2, app.providers.ValueProvider, Navigator {
    override fun onSearch(query: SearchQuery) {
        invoke()
    }

    override fun onRouteEvent(event: Route, query: SearchQuery) {
        invoke()
    }

    override fun invoke(): Any {
        // An index outside 0 to 11 throws IllegalArgumentException only when invoked, not when the
        // object is built.
        when (index) {
            // Indexes 0 and 9 both reach settings_my_tab, from different screens.
            0 -> navController.navigate("settings_my_tab")
            1 -> navController.navigate("settings_theme")
            // Inclusive popUpTo removes the login entry itself, so back from choose_city does not
            // return to login; 5 and 6 drop their previous step the same way.
            10 -> navController.navigate("choose_city") { popUpTo("login") { inclusive = true } }
            5 -> navController.navigate("load_city_data") { popUpTo("choose_city") { inclusive = true } }
            6 -> navController.navigate("home") { popUpTo("load_city_data") { inclusive = true } }
            11 -> navController.navigate("optimal_route_details")
            2 -> navController.navigate("timetable")
            3 -> navController.navigate("day_shifts")
            4 -> navController.navigate("settings")
            // Home is popped inclusively, so it is not kept beneath the login screen.
            7 -> navController.navigate("login") { popUpTo("home") { inclusive = true } }
            8 -> navController.navigate("optimal_routes_graph")
            9 -> navController.navigate("settings_my_tab")
            else -> throw IllegalArgumentException("NavLambda index $index")
        }
        return Unit
    }
}
