/*
 * Turns drag phases into haptic effects: the open base does nothing, the view-backed subclass
 * picks a haptic constant per phase number, and the object is a shared no-op, so callers choose
 * one and call perform with 1, 2 or 3.
 */
package app.reorder

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * The feel of a drag in the sections editor: perform(type) with 1 when a row is picked up, 2 when
 * it moves past another and 3 when it is dropped.
 */
open class DragFeedback : effects.EffectPerformer {
    override fun perform(type: Int) {}
}

/** The name the sections editor's content gives the feedback. */
typealias ReorderHapticFeedback = DragFeedback

/** The feedback through the view's haptics (Android 14 and later have the drag constants). */
class ViewReorderHapticFeedback(private val view: View) : DragFeedback() {
    override fun perform(type: Int) {
        // Any type other than 1 and 2, the drop's 3 included, falls through to the gesture-end
        // constant.
        view.performHapticFeedback(
            when (type) {
                1 -> HapticFeedbackConstants.DRAG_START
                2 -> HapticFeedbackConstants.SEGMENT_FREQUENT_TICK
                else -> HapticFeedbackConstants.GESTURE_END
            }
        )
    }
}

/** No feedback (before Android 14). */
object NoOpReorderHapticFeedback : DragFeedback()
