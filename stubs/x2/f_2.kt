// Bridge: Compose UI's stringResource(id) under a minified name (r0); Z() is the material icon
// Outlined.Widgets (the pin-widget action's icon).
package x2

import androidx.compose.material.icons.outlined.Widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import bridge.Call

object f_2 {
    @JvmStatic
    fun r0(id: Int, composer: Composer): String = Call.value(composer) { stringResource(id) }

    @JvmStatic fun Z(): androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.Outlined.Widgets
}
