/*
 * Rounded rectangle indicator shape with a stroke width and stroke color; count reports its color
 * value.
 */
package app.shapes

import app.util.IndicatorShape

data class RoundedRect(
    val color: Int,
    override val itemSize: RectSize,
    val strokeWidth: Float,
    val strokeColor: Int
) : IndicatorShape() {
    override val count: Int
        get() = color
}
