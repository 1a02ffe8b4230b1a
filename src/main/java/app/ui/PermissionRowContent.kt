package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.arrivals.StopItemScreens
import app.location.WidgetItems
import bridge.ComposerBridge

/** A row of the Nearby tab's list: a stop near the location, with its routes; a tap opens it. */
class PermissionRowContent {
    @Composable
    fun Content(item: Any?) {
        val row = item as WidgetItems
        StopItemScreens.StopItemHost(row.stop, Modifier.clickable(onClick = row.onClick), null, ComposerBridge.wrap(currentComposer), 0, 4)
    }
}
