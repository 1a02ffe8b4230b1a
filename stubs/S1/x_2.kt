// Bridge: navigation's NavGraphBuilder under a minified name (compiled graph builders cast their
// argument to it): a NavGraphBuilder itself; p2.s_2.g builds the graph with one.
package S1

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider

open class x_2(provider: NavigatorProvider, startDestination: String, route: String?) : NavGraphBuilder(provider, startDestination, route)
