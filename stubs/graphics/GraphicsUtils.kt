// Bridge: Compose's Color(Long) factory under an invented name: GraphicsUtils.color(argb) is the
// packed value of Color(argb), as compiled code keeps colours (longs).
package graphics

import androidx.compose.ui.graphics.Color

object GraphicsUtils {
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()
}
