// Bridge: Compose's SolidColor brush for a packed colour, under a minified name.
package p0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class U_2(color: Long) {
    val real = SolidColor(Color(color.toULong()))
}
