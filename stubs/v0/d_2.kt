// Bridge: Compose's ImageVector.Builder under a minified name: the constructor's $default form
// (name, default size in dp, viewport, autoMirror, mask; the tint is always the default), b()
// build, and the static a(builder, nodes, fill type, fill, stroke, stroke width, cap, join, miter)
// of material icons' path { } helper.
package v0

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class d_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean, mask: Int) {
    private val real = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror && (mask and 128) == 0)

    fun b(): ImageVector = real.build()

    companion object {
        @JvmStatic
        fun a(builder: d_2, nodes: List<*>, fillType: Int, fill: p0.U_2?, stroke: p0.U_2?, strokeWidth: Float, cap: Int, join: Int, miter: Float) {
            builder.real.addPath(
                pathData = nodes.map { VectorNode.real(it) },
                pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill?.real,
                stroke = stroke?.real,
                strokeLineWidth = strokeWidth,
                strokeLineCap = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
                strokeLineJoin = when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
                strokeLineMiter = miter,
            )
        }
    }
}
