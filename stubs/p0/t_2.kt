// Bridge: Compose's Color constants under a minified name, packed as compiled code passes them
// (b is Color.Black).
package p0

import androidx.compose.ui.graphics.Color

object t_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
}
