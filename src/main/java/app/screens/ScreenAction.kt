/*
 * Picks a slide transition for a destination's enter or exit from an int given when the lambda is
 * made.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection

/**
 * Transitions of the nav graph's destinations (app/actions/AppNavGraph; an R8-merged lambda class
 * that no file holds), by [kind]: the route stops (12, 13), the route-stop timetable (10, 11) and
 * an optimal route's details (25, 26) slide in from the end as they open (the first kind of each
 * pair) and out towards the end as they close (the second).
 */
class ScreenAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val transition = scope as AnimatedContentTransitionScope<*>
        // Only 10, 12 and 25 slide in toward the start. Every other kind slides out toward the
        // end, including kinds not listed above.
        return if (kind == 10 || kind == 12 || kind == 25) transition.slideIntoContainer(SlideDirection.Start) else transition.slideOutOfContainer(SlideDirection.End)
    }
}
