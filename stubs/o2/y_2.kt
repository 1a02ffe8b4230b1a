// Bridge: navigation-compose's NavGraphBuilder.composable under a minified name (q), in R8's
// $default form (builder, route, arguments as S1.e_2, deep links, enter and exit transitions,
// content, the default mask); see bridge.NavDestinations.
package o2

import S1.e_2
import S1.x_2

object y_2 {
    @JvmStatic
    fun q(builder: x_2, route: String, arguments: List<*>?, deepLinks: List<*>?, enter: Any?, exit: Any?, content: Any, mask: Int) =
        bridge.NavDestinations.composable(builder.real, route, arguments?.map { (it as e_2).real }, content)
}
