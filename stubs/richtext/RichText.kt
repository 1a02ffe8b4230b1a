// Bridge: Compose's AnnotatedString and its builder as compiled code builds one by hand (an
// inlined withStyle): StyledTextBuilder with its text, its ranges and the open ones, pop(index)
// closing a range and build(); StyleRange(style, start, end, mask) an open range (the end is set
// on pop); SpanStyle(...) a span style of which only the font weight is given; StyledText the
// result.
package richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight

class SpanStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, mask: Int,
) {
    /**
     * Only the font weight reaches the real SpanStyle; the colour, size and every other given
     * field are dropped.
     */
    val real = androidx.compose.ui.text.SpanStyle(fontWeight = fontWeight)
}

class StyleRange(@JvmField val style: SpanStyle, @JvmField val start: Int, end: Int, mask: Int) {
    @JvmField var end: Int = if ((mask and 4) != 0) Int.MIN_VALUE else end
}

class StyledText(@JvmField val real: AnnotatedString)

class StyledTextBuilder {
    @JvmField val text = StringBuilder()
    @JvmField val styles = ArrayList<StyleRange>()
    @JvmField val openStyles = ArrayList<StyleRange>()

    /** Closes the open ranges down to the one at [index] of [styles]. */
    fun pop(index: Int) {
        val range = styles[index]
        while (openStyles.isNotEmpty()) {
            val last = openStyles.removeAt(openStyles.size - 1)
            last.end = text.length
            if (last === range) break
        }
    }

    fun build(): StyledText = StyledText(AnnotatedString(
        text.toString(),
        spanStyles = styles.map { AnnotatedString.Range(it.style.real, it.start, if (it.end == Int.MIN_VALUE) text.length else it.end) },
    ))
}
