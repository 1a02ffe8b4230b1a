// Bridge: navigation-compose's rememberNavController, making the controller as the type compiled
// code declares it (S1.z_2, with the Compose and dialog navigators; S1.z_2.remember).
package bridge

import androidx.compose.runtime.Composer

object NavControllers {
    @JvmStatic
    fun remember(composer: Composer): S1.z_2 = Call.value(composer) { S1.z_2.remember() }
}
