// Bridge: foundation-layout's size modifiers under a minified name, in dp: m size, n size(width,
// height), d height, q width, c(modifier, fraction) fillMaxHeight; a is fillMaxWidth(), c
// fillMaxSize().
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun n(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
