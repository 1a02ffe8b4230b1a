/*
 * Per-child data with defaults of zero weight, fill true and no cross-axis alignment.
 */
package app.layout

import A.E_2

internal data class RowColumnParentData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: E_2? = null,
    val flowLayoutData: Any? = null,
)
