/*
 * Holds static helpers that share one companion object: an int packer, a download-URI test for a
 * DivViewGroup, a fallback for Android versions before P that sends key events to views that
 * captured a key, and an undispatched run of a coroutine block. The key fallback keeps its state
 * in a KeyEventTracker stored as a tag on the view it is given, so that state survives between
 * calls. runWithSuspend runs a block on the calling thread, then completes the ScopedCoroutine
 * itself, and answers COROUTINE_SUSPENDED whenever the result is not yet final.
 */
package app.util

import android.net.Uri
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import app.coroutine.AsyncUtils
import app.coroutine.FailedResult
import app.keyevent.KeyEventTracker
import app.layout2.DivViewGroup
import app.scoped.ScopedCoroutine
import app.state.State
import app.view.ViewFacade
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.ArrayList
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Moved out of MiscUtils.kt: the library parts R8 merged into that class (androidx.core unhandled
// key-event dispatch, kotlinx.coroutines undispatched start, a DivKit download-URI check).
abstract class MiscUtilsLibrary {
    abstract val state: State
    abstract val count: Int
    
    companion object {
        var cachedMethod: Method? = null
        var enabled: Boolean = false
        
        // Places x in the high 32 bits; the low half stays zero.
        fun packIntPair(x: Int): Long =
            (x.toLong() shl 32) or (0L and 0xffffffffL)

        /**
         * Only the authority and the url parameter are looked at, never the scheme. For example, a
         * URI with authority download and ?url=x gives true only when target is a DivViewGroup,
         * and the same URI without url gives false for any target.
         */
        fun isDownloadUri(uri: Uri?, target: ViewFacade): Boolean {
            if (uri == null) return false

            if (uri.authority == "download") {
                if (uri.getQueryParameter("url") == null) return false
                return target is DivViewGroup
            }

            return false
        }
        
        /**
         * Returns true only when the event's key code has a captured entry, and false otherwise.
         */
        fun dispatchKeyEventCompat(view: View, event: KeyEvent): Boolean {
            var handled = false
            // On Android P and later, the method returns false at once, without reading or
            // creating the tag.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // The tracker lives in a view tag and is created lazily on first use, so repeated
                // dispatches reuse its captured-key table.
                var tracker = view.getTag(2131230997) as KeyEventTracker?
                var reference: WeakReference<View>? = null
                if (tracker == null) {
                    tracker = KeyEventTracker()
                    // A fresh tracker starts with all three fields null, and capturedKeys is
                    // created below when the first event arrives.
                    tracker.views = null
                    tracker.capturedKeys = null
                    tracker.lastEvent = null
                    view.setTag(2131230997, tracker)
                }

                val lastEvent = tracker.lastEvent
                // The same event object seen twice is skipped, so one key press is processed only
                // once even if dispatched repeatedly.
                if (lastEvent == null || lastEvent.get() !== event) {
                    // The event is recorded before the lookup, so a second dispatch of this object
                    // is ignored even when this pass finds no capture.
                    tracker.lastEvent = WeakReference(event)
                    if (tracker.capturedKeys == null) {
                        tracker.capturedKeys = SparseArray()
                    }
                    val capturedKeys = tracker.capturedKeys!!
                    // On key up the captured entry is taken out, ending the capture for that key;
                    // other actions only look it up.
                    if (event.action == KeyEvent.ACTION_UP) {
                        // indexOfKey is negative when the key code was never captured, so only an
                        // existing entry is removed.
                        val index = capturedKeys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            reference = capturedKeys.valueAt(index)
                            capturedKeys.removeAt(index)
                        }
                    }
                    // For actions other than key up, the entry is only read and stays in the
                    // table. For a key up with no entry, this lookup also finds nothing.
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode)
                    }
                    // Any captured key counts as handled, even when its view is detached or
                    // already collected.
                    if (reference != null) {
                        val target = reference.get()
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(2131230998) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    // A registered entry cannot be cast to a usable listener type.
                                    listeners[last]!!
                                    throw ClassCastException()
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
            return handled
        }


        // Runs the block right away; returns COROUTINE_SUSPENDED while the coroutine has not completed.
        fun runWithSuspend(
            coroutine: ScopedCoroutine,
            receiver: ScopedCoroutine,
            block: (ScopedCoroutine, ScopedCoroutine) -> Any?,
        ): Any? {
            // A throw inside the block becomes a FailedResult, so it goes through completion
            // instead of escaping directly.
            val result = try {
                // The receiver is passed first and the coroutine second, the order the block's
                // parameters declare.
                block(receiver, coroutine)
            } catch (e: Throwable) {
                FailedResult(false, e)
            }
            // When the block itself suspended, the coroutine is not completed here; completion is
            // left to the block's resumption.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

            // If children are still running, completion is deferred and the caller sees the call
            // as suspended.
            val completion = coroutine.completeOnce(result)
            // completeOnce returns the final state, which is either the block's value or a
            // FailedResult, or it returns WAITING_FOR_CHILDREN.
            if (completion === AsyncUtils.WAITING_FOR_CHILDREN) return COROUTINE_SUSPENDED

            // This runs only once the state is final, before the failure is thrown or the value is
            // returned.
            coroutine.afterUndispatchedCompletion()
            // The failure is rethrown only after completion has been recorded.
            if (completion is FailedResult) throw completion.cause
            // unwrapState turns the final state into the plain value the caller receives.
            return AsyncUtils.unwrapState(completion)
        }
    }
}
