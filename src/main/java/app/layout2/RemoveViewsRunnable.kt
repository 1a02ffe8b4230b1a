/*
 * Runs as a deferred step in two parts. First it prunes entries from ViewBinder's per-view maps.
 * Then, only if the presenter's logId is unchanged, it posts an UpdateWidgetContinuation built
 * from the pending actions.
 */
package app.layout2

import expressions.EvaluationContext
import divs.BindingRef
import divs.DivAction
import android.view.View

/**
 * Removes the [BindingRef]s in [removed] from the bindings of [view] and, while [presenter]
 * still has [logId], posts the [pending] actions.
 */
class RemoveViewsRunnable(
    private val owner: ViewBinder,
    private val view: View,
    private val presenter: DivViewGroup,
    private val logId: String,
    private val state: EvaluationContext,
    private val pending: Map<*, DivAction>,
    private val removed: ArrayList<*>,
) : Runnable {
    override fun run() {
        val bindings = owner.bindingsByView[view]
        if (bindings != null) {
            // removed has an untyped element type, so only BindingRef elements are taken and any
            // others are skipped.
            removed
                .filterIsInstance<BindingRef>()
                .forEach(bindings::remove)
            // When the view's last binding goes, its listener entry is dropped too, keeping both
            // maps in step for that view.
            if (bindings.isEmpty()) {
                owner.bindingsByView.remove(view)
                owner.listenersByView.remove(view)
            }
        }

        // If logId no longer matches, the pruning above still happens but nothing is posted.
        if (presenter.logId == logId) {
            presenter.post(
                UpdateWidgetContinuation(pending.values.toTypedArray(), owner.dispatcher, presenter, state, view, 0),
            )
        }
    }
}
