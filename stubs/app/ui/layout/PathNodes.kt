// Bridge: Compose's PathNode classes under invented names (MoveTo, HorizontalTo, VerticalTo,
// RelativeLineTo, RelativeHorizontalTo, RelativeVerticalTo, RelativeCurveTo, ClosePath), which
// compiled icon code puts in raw node lists; ImageVectorBuilder.addPath turns them into the real
// nodes.
package app.ui.layout

import androidx.compose.ui.graphics.vector.PathNode

/**
 * Only eight node kinds are wrapped, while PathNode also has LineTo, QuadTo, ArcTo and others.
 */
sealed class PathNodes {
    abstract val real: PathNode

    companion object {
        /** The real node for an element of a compiled node list (real nodes pass as they are). */
        fun real(node: Any?): PathNode = if (node is PathNodes) node.real else node as PathNode
    }
}

class MoveTo(x: Float, y: Float) : PathNodes() {
    override val real: PathNode = PathNode.MoveTo(x, y)
}

class HorizontalTo(x: Float) : PathNodes() {
    override val real: PathNode = PathNode.HorizontalTo(x)
}

class VerticalTo(y: Float) : PathNodes() {
    override val real: PathNode = PathNode.VerticalTo(y)
}

class RelativeLineTo(dx: Float, dy: Float) : PathNodes() {
    override val real: PathNode = PathNode.RelativeLineTo(dx, dy)
}

class RelativeHorizontalTo(dx: Float) : PathNodes() {
    override val real: PathNode = PathNode.RelativeHorizontalTo(dx)
}

class RelativeVerticalTo(dy: Float) : PathNodes() {
    override val real: PathNode = PathNode.RelativeVerticalTo(dy)
}

class RelativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) : PathNodes() {
    override val real: PathNode = PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)
}

/** An object: Java reads it as ClosePath.INSTANCE. */
object ClosePath : PathNodes() {
    override val real: PathNode = PathNode.Close
}
