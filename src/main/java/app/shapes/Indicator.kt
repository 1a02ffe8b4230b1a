/*
 * Immutable description of one indicator item: position, active flag, center offset, size and
 * scale.
 */
package app.shapes

data class Indicator(
    val position: Int,
    val active: Boolean,
    val centerOffset: Float,
    val itemSize: ItemSize,
    val scaleFactor: Float
)
