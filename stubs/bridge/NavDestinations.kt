// Bridge: a destination of compiled code's nav graphs (o2.y_2.q, navcompose.ComposableDestinations):
// its content, a compiled composable lambda of (scope, back stack entry), gets them under the
// names compiled code casts them to (animation.ContentScope, navigation.BackStackEntry).
package bridge

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object NavDestinations {
    @Suppress("UNCHECKED_CAST")
    fun composable(builder: NavGraphBuilder, route: String, arguments: List<*>?, content: Any) {
        builder.composable(route, (arguments ?: emptyList<NamedNavArgument>()) as List<NamedNavArgument>) { entry ->
            (content as ComposableLambda).invoke(animation.ContentScope(this), navigation.BackStackEntry(entry), currentComposer, 0)
        }
    }
}
