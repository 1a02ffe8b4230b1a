// Bridge: Navigation's NavHostController under a minified name (o6.d_2.Q, rememberNavController,
// makes one; it is also an app.nav.state.NavGraphNode): h is its graph, l(controller, route,
// options, mask) navigate(route, navOptions) in R8's $default form.
package S1

import android.content.Context
import androidx.navigation.NavGraph

open class z_2(context: Context) : app.nav.state.NavGraphNode(context) {
    fun h(): NavGraph = graph

    companion object {
        @JvmStatic
        fun l(controller: z_2, route: String, options: A_2?, mask: Int) = controller.navigate(route, options?.real)
    }
}
