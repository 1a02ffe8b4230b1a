// Bridge: Compose's Color(Int) and Color(Long) factories under invented names (packed values).
package app.ui.graphics

import androidx.compose.ui.graphics.Color

object ColorUtils {
    @JvmStatic
    fun fromInt(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()
}
