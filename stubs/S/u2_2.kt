// Bridge: material3's Icon(imageVector, contentDescription, modifier, tint) under a minified name
// (a), in its $default form (a set mask bit leaves that parameter at its default).
package S

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import bridge.Call
import bridge.Values

object u2_2 {
    @JvmStatic
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        Call.composable(composer) {
            Icon(
                imageVector, contentDescription,
                if ((mask and 4) != 0) Modifier else modifier!!,
                if ((mask and 8) != 0) LocalContentColor.current else Values.color(tint),
            )
        }
}
