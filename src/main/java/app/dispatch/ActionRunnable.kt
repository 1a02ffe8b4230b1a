/*
 * Bundles a mode number and a target object into one Runnable whose run() switches on the mode,
 * casts the target to the type that branch expects and performs one short action on it. The
 * actions include requesting layout, flushing changed custom keys, sending a pending hover exit,
 * applying pending state, flushing queued text-input commands and reporting text changes across
 * semantic nodes. Several branches finish by clearing a pending or scheduled flag on their target.
 * Mode and target must agree, since every branch casts without checking and a mismatch fails only
 * when the runnable runs.
 */
package app.dispatch

import host.Host

import platform.HostView
import platform.SemanticsEntry
import platform.SemanticsSnapshot
import platform.SemanticsTracker

import compat.CanvasHolder

import lists.Lists

import callbacks.DrawnReporter
import callbacks.Failures
import callbacks.OneShotRunner

import functions.Supplier

import support.Checks

import divview.DivLayoutObserver
import app.layout2.DivViewGroup

import app.crashlytics.CustomAttributeStore
import attributes.KeysWriter
import app.crashlytics.TextMeasureHelper

import app.update.SessionAdapter

import semantics.PropertyKeys

import coroutines.CoroutineJob

import adapters.ContentVisibilityUpdater
import app.sort.DispatchRunnable
import capture.TextChangeReporter
import common.LazyValue
import deferred.DeferredCall
import divstate.StateBinder
import executors.SerialExecutor
import input.InputCommand
import input.TextInputSession
import maps.MapLookup
import scheduling.FrameScheduler
import text.RichText
import transfer.TaskLauncher
import visitors.ViewVisiting
import work.WorkTicker

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.gms.tasks.Task

import io.appmetrica.analytics.impl.h2_2
import io.appmetrica.analytics.impl.m1_2
import io.appmetrica.analytics.impl.p0_2

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import metadata.MetadataOwner

class ActionRunnable : Runnable {
    /**
     * Selects the branch of run(); 0 to 27 each have their own action, and any other value falls
     * through to showing the soft keyboard for a View.
     */
    @JvmField
    val mode: Int

    /**
     * The object the chosen branch casts and acts on; its type must match mode, and only mode 25
     * accepts null.
     */
    @JvmField
    val target: Any?

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (mode) {
            0 -> (target as ContainerLayout).requestLayout()
            1 -> {
                val helper = target as TextMeasureHelper
                val queued = helper.queuedWrite as AtomicReference<Any?>
                var keys: Map<String, String>? = null
                // The queued write is cleared first; then, under the helper's lock, the attributes
                // are copied only if they are marked as changed, and are unmarked while the same
                // reference is kept.
                queued.set(null)
                synchronized(helper) {
                    if ((helper.attributes as AtomicMarkableReference<CustomAttributeStore>).isMarked) {
                        keys = ((helper.attributes as AtomicMarkableReference<CustomAttributeStore>).reference as CustomAttributeStore).toMap()
                        val attributes = helper.attributes as AtomicMarkableReference<CustomAttributeStore>
                        attributes.set(attributes.reference as CustomAttributeStore, false)
                    }
                }
                // Keys are written outside the lock, and nothing is written when the attributes
                // were not marked.
                val map = keys
                if (map != null) {
                    val owner = helper.owner as MetadataOwner
                    (owner.writer as KeysWriter).writeKeys(owner.id as String, map, helper.scope)
                }
            }
            2 -> {
                val hostView = target as HostView
                // The pending flag is cleared before the check, so it stays cleared even when the
                // branch throws.
                hostView.hoverExitPending = false
                val event = hostView.lastHoverEvent
                // Masked action 10 is hover exit; any other stored action throws before an event
                // is sent.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                hostView.sendHoverExit(event)
            }
            3 -> {
                val tracker = target as SemanticsTracker
                // Layout runs first, then the semantics check; each sits in its own trace section,
                // closed in finally even when the step throws.
                Trace.beginSection("measureAndLayout")
                try {
                    tracker.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    tracker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // checkPending is reset only after both steps return, so a throw leaves it set.
                tracker.checkPending = false
            }
            4 -> {
                val group = target as DivViewGroup
                var index = 0
                // childCount is reread on every pass, each child goes to the release visitor
                // before all views are removed at once, and a null child throws.
                while (index < group.childCount) {
                    val next = index + 1
                    val child = group.getChildAt(index) ?: throw IndexOutOfBoundsException()
                    ViewVisiting.visit(group.releaseViewVisitor, child)
                    index = next
                }
                group.removeAllViews()
            }
            5 -> {
                val observer = target as DivLayoutObserver
                // Any registered listener is treated as a failure; scheduled is cleared only when
                // the list is empty.
                val iterator = (observer.registry.listeners as ArrayList<*>).iterator()
                if (iterator.hasNext()) {
                    throw Failures.unexpectedElement(iterator)
                }
                observer.scheduled = false
            }
            6 -> {
                val binder = target as StateBinder
                // The stored value is applied only when a change is pending, and the flag is
                // cleared either way.
                if (binder.pending) {
                    binder.applyState(binder.value, true)
                }
                binder.pending = false
            }
            7 -> FrameScheduler.runFrame(target as FrameScheduler)
            8 -> {
                val updater = target as ContentVisibilityUpdater
                // 0 and 8 are View.VISIBLE and View.GONE, so the view shows only while the adapter
                // has items.
                updater.contentView.visibility = if (updater.adapter.itemCount != 0) 0 else 8
            }
            9 -> {
                val session = target as TextInputSession
                var startInput: Boolean? = null
                session.pendingRunnable = null
                val commands = session.commands
                val size = commands.size
                var showKeyboard: Boolean? = null
                // Commands are folded in order into two nullable results: ordinal 0 sets both to
                // true, ordinal 1 both to false, and ordinals 2 and 3 set only showKeyboard. For
                // example, ordinal 0 followed by a hide command gives startInput true and
                // showKeyboard false.
                if (size > 0) {
                    val content = commands.content
                    var i = 0
                    do {
                        val command = content[i] as InputCommand
                        when (command.ordinal) {
                            0 -> {
                                startInput = true
                                showKeyboard = startInput
                            }
                            1 -> {
                                startInput = false
                                showKeyboard = startInput
                            }
                            // Keyboard commands are ignored once input has been stopped
                            2, 3 -> if (startInput != false) {
                                showKeyboard = command == InputCommand.ShowKeyboard
                            }
                        }
                    } while (++i < size)
                }
                // The queue is emptied before any keyboard call, whether or not it held commands.
                commands.clear()
                val keyboard = session.keyboard
                // With startInput true, input restarts before the keyboard is shown or hidden;
                // with false, it restarts afterwards; a null result leaves that step out.
                if (startInput == true) {
                    ((keyboard.inputMethodManager as LazyValue<*>).value as InputMethodManager).restartInput(keyboard.view as View)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((keyboard.softInput as SessionAdapter).controller as CanvasHolder).show()
                    } else {
                        ((keyboard.softInput as SessionAdapter).controller as CanvasHolder).hide()
                    }
                }
                if (startInput == false) {
                    ((keyboard.inputMethodManager as LazyValue<*>).value as InputMethodManager).restartInput(keyboard.view as View)
                }
            }
            10 -> {
                val runner = target as OneShotRunner
                val pending = runner.pending
                // pending is cleared only after run returns, so an action that throws stays set.
                if (pending != null) {
                    pending.run()
                    runner.pending = null
                }
            }
            11 -> DrawnReporter.report(target as DrawnReporter)
            12 -> {
                val task = target as com.google.firebase.storage.s_2
                try {
                    task.c()
                } finally {
                    task.a()
                }
            }
            13 -> com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d_2)
            14 -> (target as DeferredCall).invoke()
            15 -> (target as DeferredCall).invoke()
            16 -> {
                val ticker = target as WorkTicker
                // The ticker's work is posted to its serial executor as a new dispatch runnable
                // instead of running inline.
                val runnable = DispatchRunnable(ticker, 20)
                (ticker.executor as SerialExecutor).post(runnable)
            }
            17 -> (target as io.appmetrica.analytics.impl.e_2).a()
            18 -> h2_2.a(target as h2_2)
            19 -> m1_2.a(target as Array<*>)
            20 -> (target as m1_2).e()
            21 -> (target as p0_2).q()
            22 -> {
                val reporter = target as TextChangeReporter
                // While the reporter is inactive nothing happens, and checkPending stays set.
                if (reporter.isActive()) {
                    val view = reporter.view
                    // Layout runs first, then nodes that appeared and disappeared are updated
                    // against the previous root, before any text is compared.
                    view.measureAndLayout(true)
                    reporter.updateAppeared(view.semanticsOwner.rootNode(), reporter.previousRoot)
                    reporter.updateDisappeared(view.semanticsOwner.rootNode(), reporter.previousRoot)
                    val current = reporter.currentNodes()
                    val keys = current.keys
                    val metadata = current.metadata
                    // lastGroup is the last metadata word scanned; metadata with fewer than two
                    // words skips the walk.
                    val lastGroup = metadata.size - 2
                    val previousNodes = reporter.previousNodes
                    if (lastGroup >= 0) {
                        var group = 0
                        // Walk the occupied slots of the map, eight control bytes per group
                        while (true) {
                            var slots = metadata[group]
                            // Groups that fail this test are passed over without looking at their
                            // slots.
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for every group before lastGroup and 7 for lastGroup
                                // itself: with group 2 and lastGroup 2 the difference is 0, its
                                // inverse is -1, and the unsigned shift gives 1.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A low byte under 128 marks an occupied slot, whose key sits
                                    // at group times eight plus slot; the word then shifts right
                                    // to the next byte.
                                    if ((slots and 0xffL) < 128L) {
                                        val key = keys[(group shl 3) + slot]
                                        val snapshot = previousNodes.get(key) as SemanticsSnapshot?
                                        val entry = current.get(key) as SemanticsEntry?
                                        val node = entry?.node ?: Checks.fail("no value for specified key")
                                        val id = node.id
                                        val config = node.config
                                        // A node with no snapshot from the previous pass reports
                                        // its current text; when there is no text value, the
                                        // reported string is "null", from toString on a null.
                                        if (snapshot == null) {
                                            for (item in config) {
                                                val itemKey = item.key
                                                val textKey = PropertyKeys.text
                                                if (itemKey == textKey) {
                                                    val list = config.properties[textKey] as List<*>?
                                                    reporter.notifyTextChanged(id, (if (list != null) Lists.firstOf(list) as RichText? else null).toString())
                                                }
                                            }
                                        } else {
                                            for (item in config) {
                                                val itemKey = item.key
                                                val textKey = PropertyKeys.text
                                                if (itemKey == textKey) {
                                                    val oldList = MapLookup.getOrNull(snapshot.config, textKey) as List<*>?
                                                    val oldText = if (oldList != null) Lists.firstOf(oldList) as RichText? else null
                                                    val newList = config.properties[textKey] as List<*>?
                                                    val newText = if (newList != null) Lists.firstOf(newList) as RichText? else null
                                                    // Known nodes report only when the first text value
                                                    // differs, by equals, from the one in their
                                                    // snapshot.
                                                    if (oldText != newText) {
                                                        reporter.notifyTextChanged(id, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                // Only the shorter last group ends the loop here.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // The snapshot map is rebuilt from scratch, one entry per occupied slot of the
                    // current nodes, so nodes that are gone drop out.
                    previousNodes.clear()
                    val latest = reporter.currentNodes()
                    val latestKeys = latest.keys
                    val values = latest.values
                    val latestMetadata = latest.metadata
                    val lastIndex = latestMetadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = latestMetadata[group]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val key = latestKeys[index]
                                        val entry = values[index] as SemanticsEntry
                                        previousNodes.set(key, SemanticsSnapshot(entry.node, reporter.currentNodes()))
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // The root snapshot and checkPending are updated last, after all text reports.
                    reporter.previousRoot = SemanticsSnapshot(view.semanticsOwner.rootNode(), reporter.currentNodes())
                    reporter.checkPending = false
                }
            }
            // Only checks that the host is set
            23 -> target as Host
            24 -> {
                val launcher = target as TaskLauncher
                val task: Task<*> = launcher.source.start()
                val listener = com.google.firebase.storage.j_2(launcher, 1)
                task.addOnFailureListener(launcher.executor, listener)
            }
            // A null target is allowed and skipped.
            25 -> (target as CoroutineJob?)?.cancel(null)
            26 -> (target as AtomicBoolean).set(true)
            27 -> (target as Supplier).invoke()
            else -> {
                // Modes outside 0 to 27 treat the target as a View and ask the input method
                // service to show the soft keyboard for it, with flags 0.
                val v = target as View
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(v, 0)
            }
        }
    }

    /**
     * Fixes mode 23, whose branch only casts the host; the Int argument is ignored.
     */
    constructor(host: Host, unused: Int) {
        mode = 23
        target = host
    }

    /**
     * Fixes mode 27, which invokes the supplier when run.
     */
    constructor(s: Supplier) {
        mode = 27
        target = s
    }

    /**
     * mode must match the type of target, because run casts without checking.
     */
    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }
}
