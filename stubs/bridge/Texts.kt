// Bridge: material3's Text as R8 left it in compiled code (m5_2.b, material.TextKt.b): text,
// modifier, color, fontSize, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
// maxLines, minLines and style (fontStyle, fontWeight, fontFamily, textAlign and onTextLayout were
// always their defaults and were dropped), the composer, two changed words and the default mask,
// whose bits keep Text's own numbering (a set bit takes Text's default). Some calls pass a font
// weight (a1.FontWeight) in the text decoration's place, always with that bit set.
package bridge

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, decoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Call.composable(composer) {
        fun given(bit: Int) = (mask and (1 shl bit)) == 0
        Text(
            text = text,
            modifier = if (given(1)) modifier ?: Modifier else Modifier,
            color = if (given(2)) Values.color(color) else Color.Unspecified,
            fontSize = if (given(3)) Values.textUnit(fontSize) else TextUnit.Unspecified,
            letterSpacing = if (given(7)) Values.textUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration = if (given(8)) decoration as TextDecoration? else null,
            lineHeight = if (given(10)) Values.textUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(11)) Values.textOverflow(overflow) else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            style = if (given(16)) style ?: LocalTextStyle.current else LocalTextStyle.current,
        )
    }
}
