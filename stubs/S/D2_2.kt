// Bridge: material3 composables R8 put in one class, under a minified name: g is IconButton
// (onClick, modifier, enabled, colors, content) and f is HorizontalDivider (modifier, thickness,
// color), both in their $default forms (a set mask bit leaves that parameter at its default); j is
// SnackbarHost (the state, modifier, snackbar; only the state is given).
package S

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bridge.Call
import bridge.Content
import bridge.Values

object D2_2 {
    @JvmStatic
    fun g(onClick: Function0<*>, modifier: Any?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
        Call.composable(composer) {
            IconButton(
                onClick = { onClick.invoke() },
                modifier = if ((mask and 2) != 0) Modifier else modifier as Modifier,
                enabled = (mask and 4) != 0 || enabled,
                colors = if ((mask and 8) != 0) IconButtonDefaults.iconButtonColors() else colors as IconButtonColors,
                content = Content.of<@Composable () -> Unit>(content),
            )
        }

    @JvmStatic
    fun f(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) =
        Call.composable(composer) {
            if ((mask and 4) != 0) {
                HorizontalDivider(
                    modifier = if ((mask and 1) != 0) Modifier else modifier!!,
                    thickness = if ((mask and 2) != 0) 1.dp else thickness.dp,
                )
            } else {
                HorizontalDivider(
                    modifier = if ((mask and 1) != 0) Modifier else modifier!!,
                    thickness = if ((mask and 2) != 0) 1.dp else thickness.dp,
                    color = Values.color(color),
                )
            }
        }

    /**
     * The snackbar argument is ignored here, so the host always draws material3's default Snackbar
     * for the current data, unlike SnackbarHost, which draws the snackbar composable it is given.
     */
    @JvmStatic
    fun j(state: q4_2, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int) =
        Call.composable(composer) { SnackbarHost(state.real, modifier ?: Modifier) }
}
