// Bridge: Compose's Density under a minified name: Q(dp) is Dp.toPx().
package b1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class b_2(private val density: Density) {
    fun Q(dp: Float): Float = with(density) { dp.dp.toPx() }
}
