// Bridge: foundation-layout's Modifier.width (in dp) under an invented name (padded), and
// heightIn(min, max) in its $default form (minHeight; a set mask bit leaves that bound open).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Sizes {
    @JvmStatic fun padded(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic fun minHeight(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(min = if ((mask and 1) != 0) Dp.Unspecified else min.dp, max = if ((mask and 2) != 0) Dp.Unspecified else max.dp)
}
