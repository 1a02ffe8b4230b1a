// Bridge: Compose's Color value class as compiled code reads it (packed longs): Color.White and
// Color.Black, equality of two packed colours, the value class's toString.
package graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmField val WHITE: Long = Color.White.value.toLong()
    @JvmField val BLACK: Long = Color.Black.value.toLong()

    /** An unused static of the value class that R8 left in compiled hash code. */
    const val TYPE_ID: Int = 0

    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun describe(color: Long): String = Color(color.toULong()).toString()
}
