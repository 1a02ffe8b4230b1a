// Bridge: Compose's Color.Companion under an invented name (Color.Black, packed).
package app.ui.graphics

import androidx.compose.ui.graphics.Color

object PinSessionState {
    @JvmField val black: Long = Color.Black.value.toLong()
}
