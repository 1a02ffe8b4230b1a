// Bridge: Compose graphics' blend-mode colour filter as compiled code builds it: l_2(color, mode,
// platform filter) is the Compose filter of that platform filter (BlendModeColorFilter's own
// constructor), m_2.a.a(color, mode) the platform BlendModeColorFilter (Android 10+); the blend
// mode is Compose's number, whose order Android's BlendMode and PorterDuff.Mode share.
package p0

import android.graphics.ColorFilter as PlatformColorFilter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter

/**
 * Colour and mode are not kept: the result is a plain ColorFilter, not Compose's
 * BlendModeColorFilter.
 */
fun l_2(color: Long, blendMode: Int, filter: PlatformColorFilter): ColorFilter = filter.asComposeColorFilter()

class m_2 private constructor() {
    fun a(color: Long, blendMode: Int): PlatformColorFilter =
        android.graphics.BlendModeColorFilter(L_2.D(color), android.graphics.BlendMode.values()[blendMode])

    companion object {
        @JvmField val a = m_2()
    }
}
