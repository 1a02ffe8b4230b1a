// Bridge: material3's TabRowDefaults under a minified name (its instance a): a(modifier, height,
// color, composer, changed) is SecondaryIndicator; R8 left no default mask, and the code passes 0
// for the height and the colour, which take Compose's defaults (3 dp, the secondary content colour).
package S

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bridge.Call
import bridge.Values

class O4_2 private constructor() {
    fun a(modifier: Modifier, height: Float, color: Long, composer: Composer, changed: Int) = Call.composable(composer) {
        TabRowDefaults.SecondaryIndicator(
            modifier,
            if (height == 0f) 3.dp else height.dp,
            if (color == 0L) TabRowDefaults.secondaryContentColor else Values.color(color),
        )
    }

    companion object {
        @JvmField val a = O4_2()
    }
}
