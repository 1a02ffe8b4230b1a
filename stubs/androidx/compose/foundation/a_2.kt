// Bridge: foundation's Modifier.background(color, shape) under a minified name (b; the colour
// packed) and Modifier.clickable(enabled, onClickLabel, onClick) in R8's $default form (d; mask
// bits 0, 1 leave enabled and the label at their defaults).
package androidx.compose.foundation

import androidx.compose.foundation.clickable

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import bridge.Values

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Values.color(color), shape)

    @JvmStatic
    fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable((mask and 1) != 0 || enabled, if ((mask and 2) != 0) null else onClickLabel) { onClick.invoke() }
}
