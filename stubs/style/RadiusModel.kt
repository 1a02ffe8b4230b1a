// Bridge: Compose UI's Modifier.clip(shape) under an invented name (decorate).
package style

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object RadiusModel {
    @JvmStatic fun decorate(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
