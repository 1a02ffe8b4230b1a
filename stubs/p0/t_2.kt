// Bridge: Compose's Color constants under a minified name, packed as compiled code passes them
// (b Black, c DarkGray, d Gray, f White, g Red, h Green: Color's own order).
package p0

import androidx.compose.ui.graphics.Color

object t_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.DarkGray.value.toLong()
    @JvmField val d: Long = Color.Gray.value.toLong()
    @JvmField val f: Long = Color.White.value.toLong()
    @JvmField val g: Long = Color.Red.value.toLong()
    @JvmField val h: Long = Color.Green.value.toLong()
}
