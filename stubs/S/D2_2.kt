// Bridge: material3's IconButton under a minified name (g): onClick, modifier, enabled, colours,
// content, the composer, flags and the default mask (only the click and content are given here).
package S

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import bridge.Call
import bridge.Content

object D2_2 {
    @JvmStatic
    fun g(onClick: Function0<*>, modifier: Any?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
        Call.composable(composer) { IconButton(onClick = { onClick.invoke() }, content = Content.of(content)) }
}
