// Bridge: Navigation's NavHostController under an invented name (S1.z_2, which the screens'
// rememberNavController o6.d_2.Q makes, is one): navigate(node, route, options, mask) is
// NavController.navigate(route, navOptions) in R8's $default form.
package app.nav.state

import android.content.Context
import androidx.navigation.NavHostController

open class NavGraphNode(context: Context) : NavHostController(context) {
    companion object {
        /**
         * The mask is ignored, and null options navigate with none.
         */
        @JvmStatic
        fun navigate(node: NavGraphNode, route: String, options: NavigationOptions?, mask: Int) = node.navigate(route, options?.real)
    }
}
