// Bridge: material3 as Kotlin composables call it under names in the minified package S:
// Icon(vector, description, tint), Text(text, modifier, color, style), LocalColorScheme.current
// (colours read by R8's field names: r surfaceVariant, s onSurfaceVariant, y errorContainer,
// z onErrorContainer) and LocalTypography.current.l (bodySmall).
package S

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import bridge.BridgeLocal

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, tint: Color) =
    androidx.compose.material3.Icon(imageVector, contentDescription, tint = tint)

@Composable
fun Text(text: String, modifier: Modifier, color: Color, style: TextStyle) =
    androidx.compose.material3.Text(text, modifier, color = color, style = style)

class SchemeColors(c: ColorScheme) {
    val r = c.surfaceVariant
    val s = c.onSurfaceVariant
    val y = c.errorContainer
    val z = c.onErrorContainer
}

object LocalColorScheme {
    val current: SchemeColors @Composable get() = SchemeColors(MaterialTheme.colorScheme)
}

/** LocalTypography.current.l as Kotlin composables read it: bodySmall. */
val BridgeLocal<*, Typography>.l: TextStyle @Composable get() = MaterialTheme.typography.bodySmall
