// Bridge: material3's TopAppBar under an invented name (topAppBar, the arguments of S.F_2.a).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object AppBars {
    @JvmStatic
    fun topAppBar(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: Any?, scrollBehavior: Any?, composer: Composer, changed: Int, mask: Int,
    ) = S.F_2.a(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior, composer, changed, mask)
}
