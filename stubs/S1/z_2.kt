// Bridge: Navigation's NavHostController under a minified name: a NavHostController itself (so
// compiled code's fields and casts hold the real controller; it is also an
// app.nav.state.NavGraphNode), with Compose's screen and dialog navigators. remember() keeps one in
// the composition as rememberNavController does (its state saved with the saved instance state;
// o6.d_2.Q, bridge.NavControllers, makes it so); h is its graph, l(controller, route, options, mask)
// navigate(route, navOptions) in R8's $default form.
package S1

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraph
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

open class z_2(context: Context) : app.nav.state.NavGraphNode(context) {
    init {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

    fun h(): NavGraph = graph

    companion object {
        @JvmStatic
        fun l(controller: z_2, route: String, options: A_2?, mask: Int) = controller.navigate(route, options?.real)

        @Composable
        fun remember(): z_2 {
            val context = LocalContext.current
            return rememberSaveable(saver = Saver({ it.saveState() }, { z_2(context).apply { restoreState(it) } })) { z_2(context) }
        }
    }
}
