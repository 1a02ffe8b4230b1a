// Bridge: material3's Tab as R8 left it in compiled code, under a minified name: b(changed, mask,
// selectedContentColor, unselectedContentColor, composer, onClick, text, modifier, selected,
// enabled); the mask keeps Tab's own numbering (a set bit takes Tab's default: 2 modifier,
// 3 enabled, 4 text, 6 and 7 the colours).
package S

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.Call
import bridge.Content
import bridge.Values

object L4_2 {
    @JvmStatic
    fun b(
        changed: Int, mask: Int, selectedContentColor: Long, unselectedContentColor: Long, composer: Composer,
        onClick: Function0<*>, text: Any?, modifier: Modifier?, selected: Boolean, enabled: Boolean,
    ) = Call.composable(composer) {
        fun given(bit: Int) = (mask and (1 shl bit)) == 0
        val selectedColor = if (given(6)) Values.color(selectedContentColor) else LocalContentColor.current
        Tab(
            selected = selected,
            onClick = { onClick.invoke() },
            modifier = if (given(2)) modifier ?: Modifier else Modifier,
            enabled = if (given(3)) enabled else true,
            text = if (given(4) && text != null) Content.of<@Composable () -> Unit>(text) else null,
            selectedContentColor = selectedColor,
            unselectedContentColor = if (given(7)) Values.color(unselectedContentColor) else selectedColor,
        )
    }
}
