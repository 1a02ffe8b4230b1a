package app.arrivals

import androidx.compose.ui.graphics.vector.ImageVector

class BrushShapePair(val brush: ImageVector, val shape: () -> Unit) {
    /** The action, as the cards that show it call it. */
    val onClick: () -> Unit get() = shape


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushShapePair) return false
        if (brush != other.brush) return false
        // Function references compare by identity, so two pairs with equal brushes but separately
        // created lambdas are not equal.
        return shape == other.shape
    }

    // Fixed seed folded into the hash
    override fun hashCode(): Int = (brush.hashCode() + 1655837536) * 31 + shape.hashCode()
}
