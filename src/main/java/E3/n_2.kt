/*
 * Renders the Nearby tab behind one static composable entry point, handing the scaffold padding, a
 * fresh row content and two callbacks to the location-permission screen.
 */
package E3

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.location.RequestLocationPermissions
import app.ui.PermissionRowContent
import bridge.Call

/** The home screen's Nearby tab under the minified name its tab pane calls (app/actions/TabPaneContent). */
object n_2 {
    /**
     * The tab ([RequestLocationPermissions]): a chosen stop goes to [navigate]; its settings
     * button opens the device's location settings.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(changed: Int, padding: PaddingValues, navigate: d8.c_2, composer: Composer, onMessage: d8.c_2, scroll: S.K1_2) =
        Call.composable(composer) {
            // Chosen items reach navigate unchanged; the trailing lambda calls startActivity on
            // the value it receives, with the system location-source settings action.
            RequestLocationPermissions(padding, PermissionRowContent(), { navigate(it) }) { it.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
        }
}
