// Bridge: Compose's DrawScope as compiled draw blocks use it (dp to px, a line, the centre and the
// size, the offsets and sizes packed as longs); androidx.compose.ui.draw.a_2 hands it to them.
package draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import bridge.Values

class DrawScope(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawScope) {
    fun toPx(dp: Float): Float = with(real) { dp.dp.toPx() }

    fun getCenter(): Long = pack(real.center.x, real.center.y)

    fun getSize(): Long = pack(real.size.width, real.size.height)

    /** drawLine(color, start, end, strokeWidth); the mask leaves the cap and the rest at their defaults. */
    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, mask: Int) =
        real.drawLine(Values.color(color), offset(start), offset(end), strokeWidth)

    companion object {
        @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        @JvmStatic fun first(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
        @JvmStatic fun second(packed: Long): Float = Float.fromBits(packed.toInt())
        fun offset(packed: Long) = Offset(first(packed), second(packed))
        fun size(packed: Long) = Size(first(packed), second(packed))
    }
}
