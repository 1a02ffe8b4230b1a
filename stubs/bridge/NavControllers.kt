// Bridge: navigation-compose's rememberNavController, making the controller as the type compiled
// code declares it (S1.z_2), with the Compose and dialog navigators.
package bridge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

object NavControllers {
    @JvmStatic
    fun remember(composer: Composer): S1.z_2 = Call.value(composer) {
        val context = LocalContext.current
        remember {
            S1.z_2(context).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
            }
        }
    }
}
