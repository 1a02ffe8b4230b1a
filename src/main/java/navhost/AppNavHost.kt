package navhost

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.transit4.TransitKeys
import bridge.ComposerBridge
import navigation.Navigator

/** The app's NavHost as the main host calls it: the root nav graph (TransitKeys.homeScreen). */
object AppNavHost {
    @JvmStatic
    fun content(navigator: Navigator, modifier: Modifier, composer: Composer, changed: Int) =
        TransitKeys.homeScreen(navigator, app.filter.Modifier(modifier), ComposerBridge.wrap(composer), changed)
}
