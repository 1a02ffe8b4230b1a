package app.ui2

import app.base.ModifierChains
import app.filter.UiModifier
import app.filter.UiModifierElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SuspendModifier : UiModifierElement {
    var enabled = false
    var pending: Continuation<Unit>? = null

    override fun modifyChain(chain: UiModifier): UiModifier =
        ModifierChains.combine(this, chain)

    /**
     * The chain holds a single element: fold applies operation once and any tests only this
     * element.
     */
    override fun <R> fold(initial: R, operation: (R, UiModifierElement) -> R): R =
        operation(initial, this)

    override fun any(predicate: (UiModifierElement) -> Boolean): Boolean =
        predicate(this)

    /**
     * Parks the caller until the next call arrives and then releases the caller parked before it.
     * Returns at once while [enabled] is set.
     */
    suspend fun awaitNext() {
        if (enabled) return
        val previous = pending
        // pending now holds this caller. The earlier waiter is kept only in previous and is
        // resumed as soon as this call has parked.
        suspendCoroutine<Unit> {
            pending = it
            previous?.resume(Unit)
        }
    }
}
