// Bridge: Compose value classes from the raw values compiled code passes (their constructors are
// internal to Compose, so they are boxed through the classes' own box-impl).
package bridge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object Values {
    @JvmStatic fun color(packed: Long): Color = Color(packed.toULong())

    @JvmStatic fun textUnit(packed: Long): TextUnit =
        TextUnit::class.java.getMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, packed) as TextUnit

    @JvmStatic fun textOverflow(value: Int): TextOverflow =
        TextOverflow::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value) as TextOverflow
}
