/*
 * Dispatches on kind: 0 and 1 call DragFeedback.perform with 1 or 3, and any other kind sets the
 * BooleanRef target to true.
 */
package app.settings4

import app.reorder.DragFeedback
import kotlin.jvm.internal.Ref

class ActionHandler(
    private val kind: Int, private val target: Any
) {
    fun invoke() {
        when (kind) {
            0 -> (target as DragFeedback).perform(1)
            1 -> (target as DragFeedback).perform(3)
            else -> (target as Ref.BooleanRef).element = true
        }
    }
}
