// Bridge: Compose's draw style Stroke(width) under a minified name; the constructor takes the cap,
// join, width, miter and the default mask as R8 left them (only the width is used here).
package r0

import androidx.compose.ui.graphics.drawscope.Stroke

class h_2(cap: Int, join: Int, width: Float, miter: Float, mask: Int) {
    /**
     * Cap, join and miter are ignored, so Stroke keeps its own defaults for them.
     */
    @JvmField val real = Stroke(width = width)
}
