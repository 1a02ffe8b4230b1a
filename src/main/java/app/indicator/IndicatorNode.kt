/*
 * Semantics node that reacts to changes in focus status by coordinating four delegated child
 * nodes. Each new status goes through onSemantics. On gaining focus it launches a reset coroutine.
 * If the node is attached, it invalidates. It swaps the pointer node's interaction handle on its
 * slot source and points the scroll node's target at its provider or clears it. It also attaches
 * or detaches the focus node's pin handle. The field current holds the last status handled, so a
 * repeated identical status does nothing. setProvider changes the slot source and drops any
 * outstanding handle.
 */
package app.indicator

import app.flow.SemanticsNode
import kotlinx.coroutines.launch

class IndicatorNode(source: SlotSource?) : SemanticsNode() {
    /**
     * Last focus status handled. It stays null until the first onSemantics call, and
     * applySemantics treats null as not focused.
     */
    var current: FocusStatus? = null

    val pointerNode: InteractionNode = InteractionNode()
    val focusNode = ProviderNode()
    val scrollNode = ScrollNode()

    init {
        pointerNode.owner = source
        delegate(pointerNode)
        delegate(focusNode)
        delegate(scrollNode)
        delegate(FocusTargetNode())
    }

    override fun canFocus(): Boolean {
        return false
    }

    override fun onSemantics(newValue: FocusStatus) {
        if (current != newValue) {
            val active = newValue.isFocused
            if (active) {
                // Launched in the node's coroutine scope, so the reset runs on its own and the
                // rest of this update proceeds without waiting for it.
                coroutineScope().launch { ResetCoroutine(this@IndicatorNode).run() }
            }
            if (isAttached) {
                invalidate()
            }
            val pointer = pointerNode
            val source = pointer.owner
            if (source != null) {
                if (active) {
                    val provider = pointer.provider
                    if (provider != null) {
                        // Any earlier handle is cleared on the source before the new one is sent,
                        // so at most one handle is outstanding at a time.
                        pointer.replace(source, ClearEvent(provider))
                        pointer.provider = null
                    }
                    val handle = Handle()
                    pointer.replace(source, handle)
                    pointer.provider = handle
                } else {
                    val provider = pointer.provider
                    if (provider != null) {
                        pointer.replace(source, ClearEvent(provider))
                        pointer.provider = null
                    }
                }
            }
            val scroll = scrollNode
            if (active != scroll.active) {
                if (!active) {
                    scroll.target()?.set(null)
                } else {
                    val provider = scroll.provider
                    // Only a provider whose node is attached becomes the target; otherwise the
                    // target is left as it was, while active still flips below.
                    if (provider != null && provider.node.attached) {
                        scroll.target()?.set(scroll.provider)
                    }
                }
                scroll.active = active
            }
            val focus = focusNode
            if (active) {
                var found: PinHandle? = null
                // The handle can only be read inside observe, so it is copied out through a local
                // var that the lambda writes.
                focus.observe { found = focus.readHandle() }
                val value = found
                if (value != null) {
                    value.attach()
                }
                focus.owner = value
            } else {
                val owner = focus.owner
                if (owner != null) {
                    owner.detach()
                }
                focus.owner = null
            }
            focus.active = active
            // Stored last, so every step above still compares against the previous status.
            current = newValue
        }
    }

    override fun onPositioned(coordinates: Coordinates) {
        scrollNode.onPositioned(coordinates)
    }

    override fun applySemantics(config: SemanticsConfig) {
        val state = current
        config.focused = state != null && state.isFocused
        config.set(SemanticsActions.requestFocus, SemanticsAction(null) { requestFocus() })
    }

    override fun mergesDescendants(): Boolean {
        return false
    }

    override fun shouldCheck(): Boolean {
        return false
    }

    /**
     * When the source changes, the old source is sent a ClearEvent for the outstanding handle
     * before the handle is dropped. Passing the same source does nothing.
     */
    fun setProvider(source: SlotSource?) {
        val pointer = pointerNode
        if (pointer.owner != source) {
            val owner = pointer.owner
            if (owner != null) {
                val provider = pointer.provider
                if (provider != null) {
                    owner.remove(ClearEvent(provider))
                }
            }
            pointer.provider = null
            pointer.owner = source
        }
    }
}
