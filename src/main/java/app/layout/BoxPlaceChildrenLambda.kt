/*
 * When invoked with a placement scope, this placement callback for a box's only child hands q_2.b
 * the measured child, its measurable, the box width and height and the policy's alignment.
 */
package app.layout

import A.q_2
import measure.Measurable
import measure.MeasureScope
import measure.Placeable
import measure.PlacementScope

internal class BoxPlaceChildrenLambda(
    val placeable: Placeable,
    val measurable: Measurable,
    val measureScope: MeasureScope,
    val width: Int,
    val height: Int,
    val policy: BoxMeasurePolicy,
) : Function1<PlacementScope, Unit> {
    override fun invoke(p1: PlacementScope) {
        val childPlaceable = placeable
        val childMeasurable = measurable
        // Layout direction is read from the measure scope each time placement runs, not when the
        // callback is built.
        val layoutDirection = measureScope.layoutDirection
        val outWidth = width
        val outHeight = height
        val boxPolicy = policy
        q_2.b(
            p1,
            childPlaceable,
            childMeasurable,
            layoutDirection,
            outWidth,
            outHeight,
            boxPolicy.alignment,
        )
    }
}
