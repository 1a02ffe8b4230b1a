// Bridge: material3's Icon(imageVector, contentDescription, modifier, tint) under a minified name,
// with the composer, the changed flags and the default mask (bit 2 the modifier, bit 3 the tint).
package S

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import bridge.Call
import androidx.compose.ui.graphics.vector.ImageVector

object u2_2 {
    @JvmStatic
    fun a(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        Call.composable(composer) {
            Icon(
                icon, contentDescription, modifier ?: Modifier,
                if ((mask and 8) != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
}
