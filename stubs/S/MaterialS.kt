// Bridge: material3 under invented names in the minified package S: LocalTypography.current (read
// as S.Typography, bodyStyle bodyMedium, textStyle labelLarge) and Text (TextKt.Text, see bridge.Texts).
package S

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import bridge.BridgeLocal
import bridge.MaterialLocals
import bridge.Texts

class Typography(t: androidx.compose.material3.Typography) {
    @JvmField val bodyStyle = t.bodyMedium
    @JvmField val textStyle = t.labelLarge
}

object LocalTypography {
    @JvmField val current = BridgeLocal(MaterialLocals.typography()) { Typography(it) }
}

object TextKt {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, decoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Texts.text(text, modifier, color, fontSize, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)
}
