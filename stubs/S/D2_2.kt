// Bridge: material3 composables R8 put in one class, under a minified name: g is IconButton
// (onClick, modifier, enabled, colours, content, the composer, flags and the default mask; only the
// click and content are given here), f HorizontalDivider (modifier, thickness, colour; mask bits
// 1-3 their defaults), j SnackbarHost (the state, modifier, snackbar; only the state is given).
package S

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import bridge.Call
import bridge.Content

object D2_2 {
    @JvmStatic
    fun g(onClick: Function0<*>, modifier: Any?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
        Call.composable(composer) { IconButton(onClick = { onClick.invoke() }, content = Content.of(content)) }

    @JvmStatic
    fun f(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) =
        Call.composable(composer) {
            HorizontalDivider(
                modifier ?: Modifier,
                if ((mask and 2) != 0) DividerDefaults.Thickness else Dp(thickness),
                if ((mask and 4) != 0) DividerDefaults.color else Color(color.toULong()),
            )
        }

    @JvmStatic
    fun j(state: q4_2, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int) =
        Call.composable(composer) { SnackbarHost(state.real, modifier ?: Modifier) }
}
