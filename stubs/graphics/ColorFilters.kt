// Bridge: Compose's tint colour filter as compiled code builds it (ColorFilter.tint(color, mode)
// inlined): ColorFilterHolder(color, blend mode, platform filter) is the tint itself;
// ColorFilterCompat.a.a and ColorUtils.D/H make the platform filter that the real tint makes for
// itself; ColorUtils.rectangleShape is RectangleShape.
package graphics

import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import bridge.Values

private fun blendMode(mode: Int): BlendMode =
    BlendMode::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, mode) as BlendMode

class ColorFilterHolder(color: Long, mode: Int, platform: Any?) {
    val real: ColorFilter = ColorFilter.tint(Values.color(color), blendMode(mode))
}

class ColorFilterCompat {
    /**
     * Only mode 5 gives SRC_IN, others SRC_OVER; Compose maps every blend mode separately.
     */
    fun a(color: Long, mode: Int): android.graphics.ColorFilter =
        BlendModeColorFilter(Values.color(color).toArgb(), android.graphics.BlendMode.SRC_IN.takeIf { mode == 5 } ?: android.graphics.BlendMode.SRC_OVER)

    companion object {
        @JvmField val a = ColorFilterCompat()
    }
}

object ColorUtils {
    @JvmField val rectangleShape: Shape = RectangleShape

    @JvmStatic fun D(color: Long): Int = Values.color(color).toArgb()

    /**
     * Same two-way choice, as PorterDuff modes.
     */
    @JvmStatic fun H(mode: Int): PorterDuff.Mode = if (mode == 5) PorterDuff.Mode.SRC_IN else PorterDuff.Mode.SRC_OVER
}
