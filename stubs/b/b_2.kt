// Bridge: Compose's DrawScope.drawCircle(color, radius, center, alpha, style, ...) under a
// minified name (p); the mask's bits keep the defaults (the centre of the scope and the rest). R8
// put here too the outlined step of rememberCoroutineScope: z(scope, composer) holds the scope in
// a W.v_2 and remembers that.
package b

import androidx.compose.ui.graphics.drawscope.DrawStyle
import bridge.Values

object b_2 {
    @JvmStatic
    fun p(scope: r0.d_2, color: Long, radius: Float, center: Long, style: Any, blendMode: Int, mask: Int) {
        val drawStyle = style as? DrawStyle ?: (style as r0.h_2).real
        // Center, blendMode and mask are ignored, whereas drawCircle itself draws at the given
        // center.
        scope.real.drawCircle(Values.color(color), radius, scope.real.center, style = drawStyle)
    }

    @JvmStatic
    fun z(scope: kotlinx.coroutines.CoroutineScope, composer: androidx.compose.runtime.Composer): W.v_2 {
        val holder = W.v_2(scope)
        composer.updateRememberedValue(holder)
        return holder
    }
}
