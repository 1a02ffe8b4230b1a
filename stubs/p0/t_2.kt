// Bridge: Compose's Color constants under a minified name: b is Color.Black (packed).
package p0

import androidx.compose.ui.graphics.Color

object t_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
}
