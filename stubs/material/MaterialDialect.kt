// Bridge: material3 under the invented names of one dialect of compiled code: the colour scheme
// and typography locals (LocalColors.a / .colors, LocalTypography.a), read as material.ColorScheme
// and material.Typography with the fields the code reads, and Text (TextKt.b, Text and text, see
// bridge.Texts).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import bridge.BridgeLocal
import bridge.MaterialLocals
import bridge.Texts

/** The colours read from the scheme: B outlineVariant, q onSurface, w error (R8's field names), and the stop timeline's mainColor (primary) and accentColor (surface). */
class ColorScheme(c: androidx.compose.material3.ColorScheme) {
    @JvmField val B = c.outlineVariant.value.toLong()
    @JvmField val q = c.onSurface.value.toLong()
    @JvmField val w = c.error.value.toLong()
    @JvmField val mainColor = c.primary.value.toLong()
    @JvmField val accentColor = c.surface.value.toLong()
}

/** The styles read from the typography: h titleMedium, k bodyMedium (R8's field names). */
class Typography(t: androidx.compose.material3.Typography) {
    @JvmField val h = t.titleMedium
    @JvmField val k = t.bodyMedium
}

object LocalColors {
    @JvmField val a = BridgeLocal(MaterialLocals.colorScheme()) { ColorScheme(it) }
    @JvmField val colors = a
}

object LocalTypography {
    @JvmField val a = BridgeLocal(MaterialLocals.typography()) { Typography(it) }
}

object TextKt {
    /** Text under this dialect's third name. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, decoration: TextDecoration?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = b(text, modifier, color, fontSize, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)

    /** Text under this dialect's other name. */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, decoration: TextDecoration?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = b(text, modifier, color, fontSize, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)

    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, decoration: TextDecoration?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Texts.text(text, modifier, color, fontSize, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)
}
