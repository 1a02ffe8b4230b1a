// Bridge: Compose UI's Modifier.drawBehind under a minified name; the compiled block gets the
// draw scope as draw.DrawScope.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, block: Function1<Any?, Any?>): Modifier = modifier.drawBehind { block(draw.DrawScope(this)) }
}
