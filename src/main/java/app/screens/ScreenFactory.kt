/*
 * Sets a navigation argument's type, and for the city its nullability, by an int chosen when the
 * builder lambda is made. Unknown ints throw.
 */
package app.screens

import app.nav.state.NavArgumentBuilder
import app.nav.state.NavType

/**
 * The builders of the nav graph's arguments (app.transit4.TransitKeys; an R8-merged lambda class
 * that no file holds), by [kind]: 8, the city (a string, may be absent: only the widget's deep
 * link gives it); 9, the transport type (its name); 14, 15 and 17, the route, the stop and the
 * trip's index (ints); 16, the timetable interval (a long, start and end packed).
 */
class ScreenFactory(private val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        val options = builder.options
        when (kind) {
            8 -> {
                options.type = NavType.STRING
                // Nullable, so routes without the city still match this destination and the
                // argument arrives as null.
                options.nullable = true
            }
            9 -> options.type = NavType.STRING
            14, 15, 17 -> options.type = NavType.INT
            // A LONG holds both ends of the interval in one argument.
            16 -> options.type = NavType.LONG
            else -> throw IllegalArgumentException("ScreenFactory kind $kind")
        }
    }
}
