/*
 * Circle indicator shape whose count reports its color value.
 */
package app.shapes

import app.util.IndicatorShape

data class Circle(
    val color: Int,
    override val itemSize: CircleSize
) : IndicatorShape() {
    override val count: Int
        get() = color
}
