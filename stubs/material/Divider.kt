// Bridge: material3's HorizontalDivider(modifier, thickness, color) under an invented name, in
// R8's $default form (mask bits 0-2 leave the modifier, thickness and colour at their defaults).
package material

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bridge.Call
import bridge.Values

object Divider {
    @JvmStatic
    fun drawDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) = Call.composable(composer) {
        HorizontalDivider(
            if ((mask and 1) != 0 || modifier == null) Modifier else modifier,
            if ((mask and 2) != 0) DividerDefaults.Thickness else thickness.dp,
            if ((mask and 4) != 0) DividerDefaults.color else Values.color(color),
        )
    }
}
