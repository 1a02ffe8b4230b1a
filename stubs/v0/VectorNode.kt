// Bridge: Compose's vector path nodes under minified names, which compiled icon code puts in raw
// node lists: l_2 MoveTo, r_2 RelativeMoveTo, n_2(rx, ry, dx) a relative arc of that many (the
// half circle material icons draw as arcToRelative(rx, ry, 0, true, false, dx, 0)); d_2.a turns
// them into the real nodes.
package v0

import androidx.compose.ui.graphics.vector.PathNode

sealed class VectorNode(@JvmField val real: PathNode) {
    companion object {
        /** The real node for an element of a compiled node list (real nodes pass as they are). */
        fun real(node: Any?): PathNode = if (node is VectorNode) node.real else node as PathNode
    }
}

class l_2(x: Float, y: Float) : VectorNode(PathNode.MoveTo(x, y))

class r_2(dx: Float, dy: Float) : VectorNode(PathNode.RelativeMoveTo(dx, dy))

class n_2(rx: Float, ry: Float, dx: Float) : VectorNode(PathNode.RelativeArcTo(rx, ry, 0f, true, false, dx, 0f))
