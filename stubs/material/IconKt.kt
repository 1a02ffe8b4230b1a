// Bridge: material3's Icon under an invented name (this dialect's Icon: the icon, its description,
// modifier, tint as a packed long, the composer, flags and default mask).
package material

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import bridge.Call
import bridge.Values

object IconKt {
    @JvmStatic
    fun Icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        Call.composable(composer) {
            val vector = icon as? ImageVector ?: (icon as vector.ImageVector).real
            Icon(vector, contentDescription, modifier ?: Modifier, if ((mask and 8) != 0) LocalContentColor.current else Values.color(tint))
        }
}
