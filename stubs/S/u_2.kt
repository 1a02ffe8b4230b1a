// Bridge: material3's DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled,
// colours, ...) in R8's $default form under a minified name (b); the code gives the text, the
// click and the leading icon (the mask's other bits).
package S

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.Call
import bridge.Content

object u_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, enabled: Boolean, colors: Any?, padding: Any?,
        composer: Composer, changed: Int, mask: Int,
    ) = Call.composable(composer) {
        // Enabled, colours and padding are ignored here; DropdownMenuItem itself applies them.
        DropdownMenuItem(
            text = Content.of(text),
            onClick = { onClick.invoke() },
            modifier = modifier ?: Modifier,
            leadingIcon = leadingIcon?.let { Content.of(it) },
        )
    }
}
