/*
 * Draws the stop pick of the widget configuration as a scaffold whose top bar and body come from
 * prebuilt composable pieces. Everything runs inside the composer the caller hands in.
 */
package app.transit

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.widget2.ScaffoldContent
import app.widget3.ComposableSingletons
import app.widget3.ConfigurationAction
import bridge.Call
import bridge.ComposerBridge
import bridge.Content

/**
 * The stop board widget configuration's stop pick, as compiled code calls it (with its composer):
 * under its title bar (app.widget3.ComposableSingletons), the stops tab's list (ScaffoldContent
 * kind 1); a tapped stop goes to [action] (kind 1: saved, then the finish screen).
 */
fun TransitScreen(action: ConfigurationAction, composer: Composer, changed: Int) = Call.composable(composer) {
    Scaffold(topBar = Content.of(ComposableSingletons.itemLambda)) { padding ->
        ScaffoldContent(action, 1).invoke(A.o0_2(padding), ComposerBridge.wrap(currentComposer), 0)
    }
}
