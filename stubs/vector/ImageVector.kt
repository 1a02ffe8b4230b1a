// Bridge: Compose's ImageVector and its Builder under invented names as compiled icon code builds
// one: ImageVectorBuilder(name, width and height in dp, viewport, autoMirror, mask), addPath(builder,
// nodes, fillType, fill, ...), build(); VectorDefaults.fillType is the default path fill type.
package vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector as RealImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class ImageVector(@JvmField val real: RealImageVector)

class ImageVectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean, mask: Int) {
    private val real = RealImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = ImageVector(real.build())

    companion object {
        @JvmStatic
        fun addPath(
            builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: graphics.SolidBrush?, stroke: Any?,
            fillAlpha: Float, strokeWidth: Int, strokeCap: Int, strokeAlpha: Float,
        ) {
            // fillType, stroke, strokeWidth, strokeCap and strokeAlpha are ignored: the path is
            // always NonZero and unstroked, unlike Compose's addPath.
            builder.real.addPath(nodes, PathFillType.NonZero, fill = fill?.real, fillAlpha = fillAlpha)
        }
    }
}

object VectorDefaults {
    @JvmField val fillType = 0
}
