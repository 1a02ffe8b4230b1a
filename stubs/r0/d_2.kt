// Bridge: Compose's DrawScope as the compiled draw blocks of the theme screen use it (Q: dp to
// px); r0.d_2(scope) hands a real one to them.
package r0

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class d_2(@JvmField val real: DrawScope) {
    fun Q(dp: Float): Float = with(real) { dp.dp.toPx() }
}
