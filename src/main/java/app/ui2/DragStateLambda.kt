/*
 * Runs on each frame of a drag animation to move a list toward targetIndex. It clamps the animated
 * value by the sign of flingVelocity, feeds the part not yet applied to decay.consume, and cancels
 * the animation when consumption falls short, when the value crosses threshold or when the target
 * is passed. It shares state with its creator through Ref holders: offsetRemainder accumulates the
 * applied offset, dragActive is cleared when the drag stops, pressCount gates the long jump, and
 * errorHolder supplies the AnimState carried by ItemRender.
 */
package app.ui2

import app.anim.AnimState
import app.anim.DragState
import app.gesture.DecayHolder
import app.math.BoundsChecker
import app.math.Dynamics
import app.scroll.ScrollOwner
import kotlin.jvm.internal.Ref

class DragStateLambda(
    val scrollState: ScrollOwner,
    val targetIndex: Int,
    val flingVelocity: Float,
    val offsetRemainder: Ref.FloatRef,
    val decay: DecayHolder,
    val dragActive: Ref.BooleanRef,
    val reverseLayout: Boolean,
    val threshold: Float,
    val pressCount: Ref.IntRef,
    val errorHolder: Ref.ObjectRef<*>,
) : (DragState) -> Any {
    override fun invoke(state: DragState): Any {
        if (!TargetVisibility.isVisible(scrollState, targetIndex)) {
            val d = if (flingVelocity > 0f) {
                Dynamics.clampMax((state.animatedValue.value as Number).toFloat(), flingVelocity)
            } else {
                Dynamics.clampMin((state.animatedValue.value as Number).toFloat(), flingVelocity)
            }
            // Only the part not yet applied is consumed. Example: a clamped value of 30 with
            // offsetRemainder 20 asks for 10, and if all 10 are taken, offsetRemainder becomes 30.
            val e = d - offsetRemainder.element
            val f = decay.consume(e)
            if (!TargetVisibility.isVisible(scrollState, targetIndex) &&
                !TargetPassing.isPassed(reverseLayout, scrollState, targetIndex)
            ) {
                if (e != f) {
                    state.cancel()
                    dragActive.element = false
                    return Unit
                }
                offsetRemainder.element += e
                if (reverseLayout) {
                    if ((state.animatedValue.value as Number).toFloat() > threshold) state.cancel()
                } else if ((state.animatedValue.value as Number).toFloat() < -threshold) {
                    state.cancel()
                }

                // After repeated passes, jump to within 100 items of the target.
                if (reverseLayout) {
                    if (pressCount.element >= 2 && targetIndex - scrollState.firstVisibleIndex() > 100) {
                        scrollState.snapTo(targetIndex - 100)
                    }
                } else if (pressCount.element >= 2 && scrollState.lastVisibleIndex() - targetIndex > 100) {
                    scrollState.snapTo(targetIndex + 100)
                }
            }
        }

        if (TargetPassing.isPassed(reverseLayout, scrollState, targetIndex)) {
            scrollState.snapTo(targetIndex)
            dragActive.element = false
            state.cancel()
        } else if (TargetVisibility.isVisible(scrollState, targetIndex)) {
            // Once the target is visible, its offset is rounded to an Int and thrown inside
            // ItemRender, leaving this callback by exception.
            val overscroll = BoundsChecker.roundToInt(scrollState.offsetOf(targetIndex))
            throw ItemRender(overscroll, errorHolder.element as AnimState)
        }

        return Unit
    }
}
