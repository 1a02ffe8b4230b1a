/*
 * Adapts ViewBinder to a five-argument function type so it can be handed around as a plain
 * callback. The kind given at construction fixes which ViewBinder method every call reaches.
 */
package app.layout2

import expressions.EvaluationContext
import divs.DivAction
import divs.StateBinding
import android.view.View

/** Passes a single [DivAction] on to [owner]: binds it for [AVAILABLE], otherwise applies it. */
class ActionInvoker(
    private val owner: ViewBinder,
    private val kind: Int,
) : (DivViewGroup, EvaluationContext, View, StateBinding, DivAction) -> Unit {
    override fun invoke(
        p1: DivViewGroup,
        p2: EvaluationContext,
        p3: View,
        p4: StateBinding,
        p5: DivAction,
    ) {
        when (kind) {
            // bindViews takes a list, so the single action is wrapped. The other branch does not
            // pass p3 and p4 on.
            AVAILABLE -> owner.bindViews(p1, p2, p3, p4, listOf(p5))
            else -> owner.applyAction(p1, p2, null, p5, 0)
        }
    }

    companion object {
        private const val AVAILABLE = 0
    }
}
