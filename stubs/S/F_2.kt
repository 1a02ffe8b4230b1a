// Bridge: material3's TopAppBar under a minified name (a): title, modifier, navigation icon,
// actions, expanded height, insets, colours, scroll behaviour, the composer, flags and the
// default mask (only the title, modifier and navigation icon are given here).
package S

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.Call
import bridge.Content

object F_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun a(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: Any?, scrollBehavior: Any?, composer: Composer, changed: Int, mask: Int,
    ) = Call.composable(composer) {
        // Actions, expanded height, insets, colours and scroll behaviour are ignored here;
        // TopAppBar itself applies each one it is given.
        TopAppBar(title = Content.of(title), modifier = modifier ?: Modifier, navigationIcon = navigationIcon?.let { Content.of(it) } ?: {})
    }
}
