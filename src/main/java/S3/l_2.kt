package S3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.route.ScreenWithOptions
import bridge.Call

/** The home screen's Transport tab under the minified name its tab pane calls (app/actions/TabPaneContent). */
object l_2 {
    /**
     * The tab ([ScreenWithOptions]): its lists scroll with the app bar ([scroll]), a chosen route
     * goes to [navigate], its messages to [onMessage].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(changed: Int, padding: PaddingValues, navigate: d8.c_2, composer: Composer, onMessage: d8.c_2, scroll: S.K1_2) =
        Call.composable(composer) { ScreenWithOptions(padding, scroll, { onMessage(it) }, { navigate(it) }) }
}
