/*
 * Routes a zero-argument callback to one action chosen by kind, and casts the receiver to the type
 * that action expects. Most kinds act on a view model, a pin requester or a dispatcher. Kind 11
 * runs three passes over the receiver's node sets, and they must stay in order. The first pass
 * fills c. The second reads c and fills f. The third reads both. After the passes, b() is called
 * on each set and receiver.b runs. Then g() is checked on the three node sets.
 */
package app.widget4

import G0.n_2
import android.os.Bundle
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.viewModelScope
import app.cities.CityViewModel
import app.core.Analytics
import app.core.Logger
import app.navigation.Dispatcher
import app.settings.SettingsViewModel
import app.stopboard.PinRequester
import app.stopboard.PinStopToggleCoroutine
import app.stopboard.PinLorleVexCoroutine
import app.stopboard.StopBoardPinState
import transport.ui.StopsViewModel
import i0.p_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import n0.c_2
import n0.e_2
import n0.l_2
import n0.q_2
import n0.r_2

/**
 * A function reference whose behaviour is chosen by kind, not by the reference's name. Arity,
 * receiver, owner, name, signature and flags go unchanged to FunctionReferenceImpl. The receiver
 * must have the type that the chosen branch casts it to, or the cast throws.
 */
class ActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Any kind without a branch below, such as 0, 7 or 8, matches nothing, so the call does
     * nothing.
     */
    override fun invoke() {
        when (kind) {
            // The stop search query is reset before updateResults, so the refreshed results are
            // computed from the reset query and not the old one.
            3 -> {
                val receiver = this.receiver as StopsViewModel
                receiver.queryState.value = ""
                receiver.updateResults()
            }
            // trySend hands the click to the channel without suspending, which this non-suspending
            // invoke needs. The analytics log comes after it, and any Exception it throws is only
            // logged, so a logging failure never stops the click from being sent.
            4 -> {
                val myTabClicks = (this.receiver as SettingsViewModel).myTabClicks
                myTabClicks.trySend(Unit)
                try {
                    Analytics.firebase.logEvent("b_settings_my_tab_click", null)
                } catch (e: Exception) {
                    Logger.error("Failed to log the event=b_settings_my_tab_click.", e)
                }
            }
            // Same pattern as kind 4 for the theme click: the event is sent first, then the
            // analytics log is best-effort.
            5 -> {
                val themeClicks = (this.receiver as SettingsViewModel).themeClicks
                themeClicks.trySend(Unit)
                try {
                    Analytics.firebase.logEvent("b_settings_theme_click", null)
                } catch (e: Exception) {
                    Logger.error("Failed to log the event=b_settings_theme_click.", e)
                }
            }
            // Runs whatever onPin callback the PinRequester currently holds.
            6 -> {
                (this.receiver as PinRequester).onPin.invoke()
            }
            // Kinds 9 and 10 do the same thing: both call dispatch on a Dispatcher receiver.
            9 -> {
                (this.receiver as Dispatcher).dispatch()
            }
            10 -> {
                (this.receiver as Dispatcher).dispatch()
            }
            // The three passes share state through the receiver. Properties nodes add to
            // targetNodes, event nodes are tested against targetNodes and add to
            // invalidatedEventTargets, and targets are then refreshed using both sets.
            11 -> {
                val receiver = this.receiver as e_2
                val propertiesNodes = receiver.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // Index of the last metadata group to scan. A metadata size below 2 makes it
                // negative and skips the whole pass; a size of 3 scans groups 0 and 1.
                val lastPropertiesGroup = propertiesMetadata.size - 2
                val targetNodes = receiver.c
                // Walks the occupied slots of the set, one metadata group of 8 slots at a time.
                if (lastPropertiesGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertiesMetadata[group]
                        // A group that fails this mask test is skipped as a whole. Otherwise each
                        // of its slots is tested in turn.
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last. For
                            // example, with lastPropertiesGroup 1, group 0 gives (-1).inv() = 0,
                            // and 0 ushr 31 = 0, so 8. Group 1 gives 0.inv() = -1, and -1 ushr 31
                            // = 1, so 7.
                            val groupSize = 8 - ((group - lastPropertiesGroup).inv() ushr 31)
                            for (slot in 0 until groupSize) {
                                // A slot is visited only when the low byte of slots is below 128.
                                // After every slot, slots is shifted right by 8 so the next slot's
                                // byte moves into place.
                                if ((slots and 0xffL) < 128L) {
                                    // The element index is group * 8 + slot, so group 2, slot 3
                                    // reads element 19.
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as l_2 as p_2
                                    var node: p_2? = propertiesNode.b_3
                                    // Only an attached node is walked. An unattached one is
                                    // skipped silently here, whereas the event pass handles its
                                    // unattached nodes.
                                    if (node.n) {
                                        var stack: Y.d_2<p_2>? = null
                                        // Walks the node itself. Each r_2 reached is added to
                                        // targetNodes. An n_2 whose d has bit 0x400 is expanded
                                        // into its delegates instead of being added.
                                        while (node != null) {
                                            if (node is r_2) {
                                                targetNodes.a(node)
                                            } else if ((node.d and 0x400) != 0 && node is n_2) {
                                                // Delegates are chained through g. If exactly one
                                                // delegate has bit 0x400, the walk continues
                                                // straight on it and no stack is created. From the
                                                // second match on, the node held so far and every
                                                // further match are pushed onto a stack made with 16
                                                // slots. For example, matches A and then C push A
                                                // and C and leave node null.
                                                var delegate: p_2? = node.p
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.d and 0x400) != 0) {
                                                        if (++count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = Y.d_2(arrayOfNulls<p_2>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.b(node)
                                                                node = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.g
                                                }
                                                // A single match was already moved into node, so the
                                                // walk continues from it and does not take the next
                                                // node from the stack.
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // Otherwise the next node comes from G0.f_2.e, which
                                            // receives the stack even when none was ever created.
                                            node = G0.f_2.e(stack)
                                        }
                                        // Second half of the visit covers the node's children. A
                                        // fresh 16-slot stack is seeded with attachedNode.g, or,
                                        // when that is null, by G0.f_2.b(branches, attachedNode).
                                        val attachedNode = propertiesNode.b_3
                                        // The attach check is repeated here. An unattached node
                                        // now throws IllegalStateException, which ends the whole
                                        // invoke before any set gets b() and before receiver.b
                                        // runs.
                                        if (!attachedNode.n) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = Y.d_2(arrayOfNulls<p_2>(16))
                                        val child = attachedNode.g
                                        if (child == null) {
                                            G0.f_2.b(branches, attachedNode)
                                        } else {
                                            branches.b(child)
                                        }
                                        while (branches.l()) {
                                            var branch: p_2? = branches.n(branches.d - 1)
                                            // When branch.e lacks bit 0x400, the branch is not
                                            // visited. Instead, G0.f_2.b is given the branch and
                                            // the loop moves on to the next entry.
                                            if ((branch.e and 0x400) == 0) {
                                                G0.f_2.b(branches, branch)
                                                continue
                                            }
                                            // Follows the g chain to the first node whose d has
                                            // bit 0x400, walks it with the same delegate expansion
                                            // as above, and then breaks. Later nodes on that chain
                                            // are not visited from this branch.
                                            while (branch != null) {
                                                if ((branch.d and 0x400) != 0) {
                                                    var branchStack: Y.d_2<p_2>? = null
                                                    while (branch != null) {
                                                        if (branch is r_2) {
                                                            targetNodes.a(branch)
                                                        } else if ((branch.d and 0x400) != 0 && branch is n_2) {
                                                            var delegate: p_2? = branch.p
                                                            var count = 0
                                                            while (delegate != null) {
                                                                if ((delegate.d and 0x400) != 0) {
                                                                    if (++count == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (branchStack == null) {
                                                                            branchStack = Y.d_2(arrayOfNulls<p_2>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            branchStack.b(branch)
                                                                            branch = null
                                                                        }
                                                                        branchStack.b(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.g
                                                            }
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = G0.f_2.e(branchStack)
                                                    }
                                                    break
                                                }
                                                branch = branch.g
                                            }
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            // A short group can only be the last one, so the scan ends there.
                            if (groupSize != 8) {
                                break
                            }
                        }
                        // Also ends the scan after the last group when that group was skipped by
                        // the mask test.
                        if (group == lastPropertiesGroup) {
                            break
                        }
                        group++
                    }
                }
                // propertiesNodes.b() is called only after the whole pass, because the pass reads
                // the set's element and metadata arrays throughout.
                propertiesNodes.b()
                val eventNodes = receiver.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val lastEventGroup = eventMetadata.size - 2
                // Gathers targets that an event node reaches and that targetNodes.c reports as
                // true. The target pass below reads this set.
                val invalidatedEventTargets = receiver.f
                if (lastEventGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val groupSize = 8 - ((group - lastEventGroup).inv() ushr 31)
                            for (slot in 0 until groupSize) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as c_2
                                    val eventModifierNode = eventNode as p_2
                                    var node: p_2? = eventModifierNode.b_3
                                    val attached = node.n
                                    val inactive = q_2.Inactive
                                    // An event node that is not attached gets R(Inactive) at once,
                                    // without any walk.
                                    if (!attached) {
                                        eventNode.R(inactive)
                                    } else {
                                        // hasMultipleTargets becomes true when a second r_2 is
                                        // met. requiresUpdate becomes false as soon as any r_2 met
                                        // passes targetNodes.c. focusTarget keeps the last r_2
                                        // met.
                                        var hasMultipleTargets = false
                                        var requiresUpdate = true
                                        var focusTarget: r_2? = null
                                        var stack: Y.d_2<p_2>? = null
                                        // Uses the same self-then-children walk as the properties
                                        // pass, but each r_2 updates the three flags above and is
                                        // not added to targetNodes.
                                        while (node != null) {
                                            if (node is r_2) {
                                                val target = node
                                                if (focusTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                if (targetNodes.c(target)) {
                                                    invalidatedEventTargets.a(target)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = target
                                            } else if ((node.d and 0x400) != 0 && node is n_2) {
                                                var delegate: p_2? = node.p
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.d and 0x400) != 0) {
                                                        if (++count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = Y.d_2(arrayOfNulls<p_2>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.b(node)
                                                                node = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.g
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            node = G0.f_2.e(stack)
                                        }
                                        // The children are walked exactly as in the properties
                                        // pass, and the r_2 nodes found there update the same
                                        // flags.
                                        val attachedNode = eventModifierNode.b_3
                                        if (!attachedNode.n) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = Y.d_2(arrayOfNulls<p_2>(16))
                                        val child = attachedNode.g
                                        if (child == null) {
                                            G0.f_2.b(branches, attachedNode)
                                        } else {
                                            branches.b(child)
                                        }
                                        while (branches.l()) {
                                            var branch: p_2? = branches.n(branches.d - 1)
                                            if ((branch.e and 0x400) == 0) {
                                                G0.f_2.b(branches, branch)
                                            } else {
                                                while (branch != null) {
                                                    if ((branch.d and 0x400) != 0) {
                                                        var branchStack: Y.d_2<p_2>? = null
                                                        while (branch != null) {
                                                            if (branch is r_2) {
                                                                val target = branch
                                                                if (focusTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.c(target)) {
                                                                    invalidatedEventTargets.a(target)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = target
                                                            } else if ((branch.d and 0x400) != 0 && branch is n_2) {
                                                                var delegate: p_2? = branch.p
                                                                var count = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.d and 0x400) != 0) {
                                                                        if (++count == 1) {
                                                                            branch = delegate
                                                                        } else {
                                                                            if (branchStack == null) {
                                                                                branchStack = Y.d_2(arrayOfNulls<p_2>(16))
                                                                            }
                                                                            if (branch != null) {
                                                                                branchStack.b(branch)
                                                                                branch = null
                                                                            }
                                                                            branchStack.b(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.g
                                                                }
                                                                if (count == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = G0.f_2.e(branchStack)
                                                        }
                                                        break
                                                    }
                                                    branch = branch.g
                                                }
                                            }
                                        }
                                        // R is set here only when no target met passed
                                        // targetNodes.c; those that did are left to the target
                                        // pass. The value is n0.d_2.o(eventNode) for two or more
                                        // targets, the target's w0() for exactly one, and Inactive
                                        // for none.
                                        if (requiresUpdate) {
                                            eventNode.R(
                                                if (hasMultipleTargets) n0.d_2.o(eventNode)
                                                else if (focusTarget != null) focusTarget.w0()
                                                else inactive
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (groupSize != 8) {
                                break
                            }
                        }
                        if (group == lastEventGroup) {
                            break
                        }
                        group++
                    }
                }
                // eventNodes.b() is called only after its pass, like propertiesNodes.b().
                eventNodes.b()
                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                val lastTargetGroup = targetMetadata.size - 2
                // Only attached targets are handled. w0() is read before and after z0(), and
                // n0.d_2.A is called when the value changed or the event pass put the target in
                // invalidatedEventTargets. A target whose value is unchanged and that was not put
                // there gets no call.
                if (lastTargetGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val groupSize = 8 - ((group - lastTargetGroup).inv() ushr 31)
                            for (slot in 0 until groupSize) {
                                if ((slots and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as r_2
                                    if (target.n) {
                                        val previousState = target.w0()
                                        target.z0()
                                        if (previousState != target.w0() || invalidatedEventTargets.c(target)) {
                                            n0.d_2.A(target)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (groupSize != 8) {
                                break
                            }
                        }
                        if (group == lastTargetGroup) {
                            break
                        }
                        group++
                    }
                }
                // targetNodes and invalidatedEventTargets get b() only after the target pass,
                // because that pass reads both sets.
                targetNodes.b()
                invalidatedEventTargets.b()
                // receiver.b runs only after all three passes have finished.
                receiver.b.invoke()
                // Each of the three node sets is checked with g(), and a false result reports its
                // own message through x2.f_2.x0. invalidatedEventTargets is not checked.
                if (!propertiesNodes.g()) {
                    x2.f_2.x0("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.g()) {
                    x2.f_2.x0("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.g()) {
                    x2.f_2.x0("Unprocessed FocusTarget nodes")
                }
            }
            // receiver.c is invoked only while receiver.f.w0() equals Inactive. Any other value
            // leaves it untouched.
            12 -> {
                val receiver = this.receiver as b_2
                if (receiver.f.w0() == q_2.Inactive) {
                    receiver.c.invoke()
                }
            }
        }
    }
}
