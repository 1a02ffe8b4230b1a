// Bridge: Compose UI's Modifier.clip(shape) under an invented name in a minified package
// (applyRadius; clip).
package D5

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object RadiusModel {
    @JvmStatic
    fun applyRadius(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
