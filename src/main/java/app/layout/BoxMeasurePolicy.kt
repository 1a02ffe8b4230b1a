/*
 * Measures children for a box-style layout. Each child is measured once, either with the incoming
 * constraints or with the minimums dropped, and the box takes the largest child width and height
 * but never less than the constraint minimums. Intrinsic-size queries are passed on to B_2 helpers
 * together with this policy. The returned layout carries a placement callback that reads the final
 * box size and passes each child to q_2.b with the alignment. BoxPlaceChildrenLambda handles a
 * single child, and DispatchLambda kind 0 handles several.
 */
package app.layout

import A.B_2
import A.m_2
import A.o_2
import kotlin.jvm.internal.Ref
import measure.IntrinsicMeasureScope
import measure.Measurable
import app.layout.MeasurePolicy
import measure.MeasureResult
import measure.MeasureScope
import measure.Placeable
import ui.Alignment
import unit.Constraints

/**
 * alignment reaches every q_2.b placement call; propagateMinConstraints decides whether children
 * inherit the box's minimum width and height.
 */
internal data class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean,
) : MeasurePolicy {
    /**
     * This and the next three overrides each pass this policy, the scope, the children and the
     * size straight to a different B_2 function (m, j, d, g) and return its result unchanged.
     */
    override fun a(
        measureScope: IntrinsicMeasureScope,
        measurables: List<Measurable>,
        size: Int,
    ): Int =
        B_2.m(
            this,
            measureScope,
            measurables,
            size,
        )

    override fun f(
        measureScope: IntrinsicMeasureScope,
        measurables: List<Measurable>,
        size: Int,
    ): Int =
        B_2.j(
            this,
            measureScope,
            measurables,
            size,
        )

    override fun i(
        measureScope: IntrinsicMeasureScope,
        measurables: List<Measurable>,
        size: Int,
    ): Int =
        B_2.d(
            this,
            measureScope,
            measurables,
            size,
        )

    override fun j(
        measureScope: IntrinsicMeasureScope,
        measurables: List<Measurable>,
        size: Int,
    ): Int =
        B_2.g(
            this,
            measureScope,
            measurables,
            size,
        )

    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // With no children the box takes exactly the minimum constraints; for example, min 40x30
        // yields a 40x30 layout with the o_2.i placement block.
        if (measurables.isEmpty()) {
            return measureScope.layout(
                constraints.minWidth,
                constraints.minHeight,
                emptyMap(),
                o_2.i,
            )
        }
        // Dropping the minimums lets a child be smaller than the box. Constraints of min 100, max
        // 200 become min 0, max 200, so a 50-wide child stays 50 while the box is still 100 wide.
        val boxChildConstraints =
            if (propagateMinConstraints) {
                constraints
            } else {
                constraints.copy(minWidth = 0, minHeight = 0)
            }
        // The single-child path avoids the array and the IntRef holders that the multi-child path
        // needs.
        if (measurables.size == 1) {
            val measurable = measurables[0]

            val matchesParentSize =
                measurable.parentData is m_2

            val placeable =
                measurable.measure(
                    boxChildConstraints,
                )
            // For example, min width 100 with a 50-wide child gives 100, and a 150-wide child
            // gives 150.
            val boxWidth = kotlin.comparisons.maxOf(constraints.minWidth, placeable.width)
            val boxHeight = kotlin.comparisons.maxOf(constraints.minHeight, placeable.height)
            return measureScope.layout(
                boxWidth,
                boxHeight,
                emptyMap(),
                BoxPlaceChildrenLambda(
                    placeable = placeable,
                    measurable = measurable,
                    measureScope = measureScope,
                    width = boxWidth,
                    height = boxHeight,
                    policy = this,
                ),
            )
        } else {
            // This array is indexed like measurables, so DispatchLambda can pair placeables[i]
            // with measurables[i] at placement.
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            // The size is held in IntRef so the placement callback reads the final maxima,
            // starting from the minimum constraints.
            val boxWidth = Ref.IntRef()
            boxWidth.element = constraints.minWidth
            val boxHeight = Ref.IntRef()
            boxHeight.element = constraints.minHeight
            measurables.size.let { size ->
                for (i in 0 until size) {
                    val measurable = measurables[i]

                    val matchesParentSize =
                        measurable.parentData is m_2

                    val placeable =
                        measurable.measure(
                            boxChildConstraints,
                        )
                    placeables[i] = placeable
                    // This keeps a running maximum; children 80 and 120 wide with min width 100
                    // end at 120.
                    boxWidth.element = maxOf(boxWidth.element, placeable.width)
                    boxHeight.element = maxOf(boxHeight.element, placeable.height)
                }
            }
            // Kind 0 selects DispatchLambda's box-placement branch, which reads the six captured
            // values in this order.
            return measureScope.layout(
                boxWidth.element,
                boxHeight.element,
                emptyMap(),
                DispatchLambda(
                    placeables,
                    measurables,
                    measureScope,
                    boxWidth,
                    boxHeight,
                    this,
                    0,
                ),
            )
        }
    }
}
