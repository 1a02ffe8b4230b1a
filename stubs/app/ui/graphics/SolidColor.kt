// Bridge: Compose's SolidColor brush for a packed colour, under an invented package.
package app.ui.graphics

import androidx.compose.ui.graphics.Color

class SolidColor(color: Long) {
    val real = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
}
