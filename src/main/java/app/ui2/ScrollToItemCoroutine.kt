/*
 * Suspend lambda that scrolls the owner's list to index through its semantics. invoke builds a
 * fresh copy with create before running it, so every launch starts from label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import app.tasks.TaskScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ScrollToItemCoroutine(
    val owner: ListState,
    val index: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<TaskScope, Continuation<Any?>, Any?> {
    /**
     * Resume point: 0 before the scroll call, and 1 after it has suspended.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScrollToItemCoroutine(owner, index, completion as Continuation<Any?>)
    }

    override fun invoke(p1: TaskScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ScrollToItemCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED

        return when (label) {
            0 -> {
                result.getOrThrow()
                val p = owner.semantics
                val i = index
                // label is set to 1 before the call, so a later resume enters branch 1 instead of
                // scrolling again. If the call suspends, COROUTINE_SUSPENDED is returned.
                label = 1
                if (p.scrollToItem(i, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
                Unit
            }
            1 -> {
                // Rethrows any failure delivered by the resumed scroll; otherwise the coroutine
                // finishes with Unit.
                result.getOrThrow()
                Unit
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
