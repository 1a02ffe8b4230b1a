// Bridge: Compose's vector PathBuilder under a minified name, as compiled icon code draws with it
// (n moveTo, l lineTo, m lineToRelative, i horizontalLineTo, j horizontalLineToRelative, s verticalLineTo, t verticalLineToRelative,
// e curveTo, f curveToRelative, o reflectiveCurveTo, q reflectiveCurveToRelative, d close); c is
// the builder's own node list, which it fills.
package B2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class n_2() {
    /** The builder as compiled code makes it with its (unused) mask. */
    constructor(mask: Int) : this()

    private val real = PathBuilder()
    @JvmField val c: List<PathNode> = real.nodes

    /**
     * These calls return nothing, while PathBuilder's methods return the builder so that calls can
     * be chained.
     */
    fun n(x: Float, y: Float) { real.moveTo(x, y) }
    fun l(x: Float, y: Float) { real.lineTo(x, y) }
    fun m(dx: Float, dy: Float) { real.lineToRelative(dx, dy) }
    fun i(x: Float) { real.horizontalLineTo(x) }
    fun j(dx: Float) { real.horizontalLineToRelative(dx) }
    fun s(y: Float) { real.verticalLineTo(y) }
    fun t(dy: Float) { real.verticalLineToRelative(dy) }
    fun e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun o(x1: Float, y1: Float, x2: Float, y2: Float) { real.reflectiveCurveTo(x1, y1, x2, y2) }
    fun q(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun d() { real.close() }
}
