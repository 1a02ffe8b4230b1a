/*
 * Supplies CityColors through a static composition local whose default holds four colours as Longs
 * built by packed.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colours of the cities that have their own (a city's badge in the choose-city list, packed as
 * compiled code reads them): a background and the content on it for Brest and Baranavichy.
 */
class CityColors(
    @JvmField val brestBackground: Long,
    @JvmField val brestContent: Long,
    @JvmField val baranavicyBackground: Long,
    @JvmField val baranavicyContent: Long,
)

object CityTheme {
    /**
     * Color(argb) packs the colour and toLong keeps the raw bits, so the fields hold Color.value
     * bits, not ARGB. For sRGB, 0xFFFFFFFF becomes 0xFFFFFFFF00000000.
     */
    private fun packed(argb: Long) = Color(argb).value.toLong()

    @JvmField
    val LocalCityColors = staticCompositionLocalOf {
        CityColors(packed(0xFF1565C0), packed(0xFFFFFFFF), packed(0xFF2E7D32), packed(0xFFFFFFFF))
    }
}
