// Bridge: foundation's modifiers under an invented name: background(modifier, color, shape)
// (packed colour) and clickable(modifier, enabled, onClickLabel, onClick, mask) in its $default
// form (a set mask bit leaves enabled, the label or the role at its default).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import bridge.Values

object FoundationModifiers {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Values.color(color), shape)

    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(enabled = (mask and 1) != 0 || enabled, onClickLabel = if ((mask and 2) != 0) null else onClickLabel) { onClick.invoke() }
}
