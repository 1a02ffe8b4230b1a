// Bridge: foundation-layout's Modifier.width (in dp) under an invented name (padded).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Sizes {
    @JvmStatic fun padded(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
