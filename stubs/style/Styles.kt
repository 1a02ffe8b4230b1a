// Bridge: Compose's TextStyle and ParagraphStyle under invented names (each holds the real one;
// plus merges), and their constructors in $default form with nothing given (StyleFactory:
// textStyle, paragraphStyle, and the default styles baseTextStyle, baseParagraphStyle).
package style

class TextStyle(@JvmField val real: androidx.compose.ui.text.TextStyle) {
    fun plus(other: TextStyle): TextStyle = TextStyle(real.plus(other.real))
}

class ParagraphStyle(@JvmField val real: androidx.compose.ui.text.ParagraphStyle) {
    fun plus(other: ParagraphStyle): ParagraphStyle = ParagraphStyle(real.merge(other.real))
}

object StyleFactory {
    /**
     * platformStyle and mask are ignored: the result is always a default TextStyle(), unlike
     * Compose, which keeps a given platformStyle.
     */
    @JvmStatic fun textStyle(platformStyle: Any?, mask: Int): TextStyle = TextStyle(androidx.compose.ui.text.TextStyle())
    @JvmStatic fun baseTextStyle(): TextStyle = TextStyle(androidx.compose.ui.text.TextStyle.Default)
    @JvmStatic fun paragraphStyle(platformStyle: Any?, mask: Int): ParagraphStyle = ParagraphStyle(androidx.compose.ui.text.ParagraphStyle())
    @JvmStatic fun baseParagraphStyle(platformStyle: Any?, mask: Int): ParagraphStyle = ParagraphStyle(androidx.compose.ui.text.ParagraphStyle())
}
