package app.layout2

import expressions.EvaluationContext
import divs.DivAction
import divs.StateBinding
import android.view.View
import tags.ExpressionResolver

/**
 * Once [view] has been laid out and [presenter] still has [dataTag], hands the view to the
 * attacher and binds the enabled [children]. The view is always dropped from
 * [ViewBinder.viewBindings].
 */
class LayoutChangeListener(
    private val presenter: DivViewGroup,
    private val dataTag: ExpressionResolver,
    private val owner: ViewBinder,
    private val view: View,
    private val state: EvaluationContext,
    private val bindings: StateBinding,
    private val children: ArrayList<DivAction>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        p1: View,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int,
        p7: Int,
        p8: Int,
        p9: Int,
    ) {
        // Removed first so the listener runs once even if a later step throws.
        p1.removeOnLayoutChangeListener(this)
        // A different tag means the presenter was rebound while waiting for layout; then nothing
        // is attached or bound.
        if (presenter.dataTag == dataTag) {
            owner.attacher.run { attach(state, presenter, bindings, view, children) }
            val actions =
                children
                    .filter { it.isEnabled.evaluate(state) as Boolean }
            owner.bindViews(presenter, state, view, bindings, actions)
        }

        // Runs whether or not the tag still matched, so the entry never outlives this layout pass.
        owner.viewBindings.remove(view)
    }
}
