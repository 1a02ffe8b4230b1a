// Bridge: navigation-compose's NavGraphBuilder.composable under an invented name, in R8's $default
// form (builder, route, arguments, deep links, enter and exit transitions, content, the default
// mask); see bridge.NavDestinations.
package navcompose

import app.nav.state.GraphBuilder

object ComposableDestinations {
    /**
     * Deep links and both transitions are dropped here, though navigation-compose applies them.
     */
    @JvmStatic
    fun composable(builder: GraphBuilder, route: String, arguments: List<*>?, deepLinks: List<*>?, enter: Any?, exit: Any?, content: Any, mask: Int) =
        bridge.NavDestinations.composable(builder.real, route, arguments, content)
}
