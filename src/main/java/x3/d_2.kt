package x3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.stops.StopScreen
import bridge.Call

/** The home screen's Stops tab under the minified name its tab pane calls (app/actions/TabPaneContent). */
object d_2 {
    /** The tab ([StopScreen]): a chosen stop goes to [navigate], its messages to [onMessage]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(changed: Int, padding: PaddingValues, navigate: d8.c_2, composer: Composer, onMessage: d8.c_2, scroll: S.K1_2) =
        Call.composable(composer) { StopScreen(padding, { navigate(it) }, { navigate(it) }, { onMessage(it) }) }
}
