// Bridge: navigation-compose's NavGraphBuilder.composable(route, arguments, deepLinks,
// enterTransition, exitTransition, ...) under a minified name (q), in R8's $default form (builder,
// route, arguments as S1.e_2, deep links, enter and exit transitions, content, the default mask:
// bits 1-4 (2, 4, 8, 16) mean arguments, deep links, enter, exit at their defaults); see
// bridge.NavDestinations.
package o2

import S1.e_2
import S1.x_2

object y_2 {
    @JvmStatic
    fun q(builder: x_2, route: String, arguments: List<*>?, deepLinks: List<*>?, enter: Any?, exit: Any?, content: Any, mask: Int) =
        bridge.NavDestinations.composable(
            builder.real, route,
            if ((mask and 2) != 0) null else arguments?.map { (it as e_2).real },
            if ((mask and 4) != 0) null else deepLinks,
            if ((mask and 8) != 0) null else enter,
            if ((mask and 16) != 0) null else exit,
            content,
        )
}
