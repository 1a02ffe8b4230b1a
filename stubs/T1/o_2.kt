// Bridge: navigation-compose's dialog destinations under minified names: o_2 the DialogNavigator
// (held: real), p_2 its destination builder (navigator, route, properties, the content: a
// compiled composable lambda of the back stack entry, which gets it as navigation.BackStackEntry).
package T1

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavDestination
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.DialogNavigatorDestinationBuilder
import androidx.navigation.navArgument

class o_2(@JvmField val real: DialogNavigator)

class p_2(private val navigator: o_2, private val route: String, private val properties: f1.o_2, private val content: Any) : S1.u_2() {
    override fun a(): NavDestination {
        val builder = DialogNavigatorDestinationBuilder(navigator.real, route, properties.real) { entry ->
            (content as ComposableLambda).invoke(navigation.BackStackEntry(entry), currentComposer, 0)
        }
        for ((name, argument) in c) {
            val named = navArgument(name) {
                type = argument.type.real
                nullable = argument.nullable
            }
            builder.argument(named.name, named.argument)
        }
        return builder.build()
    }
}
