/*
 * Runs one of several small no-argument actions on a bound receiver, chosen by the integer kind
 * fixed at construction. The constructor passes the arity, flags, owner, receiver, name and
 * signature to the superclass, and invoke reads the receiver back and casts it to whatever type
 * the chosen branch expects. Some branches return a value, such as a Boolean thread check, a
 * capture-session wrapper or a snapshot. The others perform a side effect and return Unit. Any
 * kind without its own branch falls through to the final branch, which expects a ScheduleState.
 */
package app.actions

import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View

import androidx.lifecycle.viewModelScope

import capture.ContentCaptureImportance
import capture.ContentCaptureSessionWrapper
import capture.ContentCaptureSessions

import datetime.DateTimeSelection
import datetime.TimeConstants
import datetime.now

import dialogs.DialogState
import dialogs.SheetController

import events.EventSource

import hostview.ComposeHostView

import kotlin.jvm.internal.j_2

import kotlinx.coroutines.launch

import logging.analytics
import logging.crashLogger

import mysection.ExpandableSection
import mysection.SectionScroller

import nearby.NearbyStopsCallbacks
import nearby.NearbyStopsViewModel

import routeparams.RouteSearchParams
import routeparams.RouteStopsRequest

import routesearch.PickerConfirm
import routesearch.PickerDialog
import routesearch.PickerDismiss
import routesearch.RouteSearchViewModel
import routesearch.SelectedDateTime

import routestops.RouteStopsCallbacks
import routestops.RouteStopsViewModel

import schedule.ScheduleState

import transit.StopKey
import transit.StopSelection
import app.timetable.model.TransportType

import updates.UpdateSource

/**
 * Bound callable reference whose [invoke] runs the action chosen by [kind] on the bound receiver.
 */
class BoundAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : j_2(arity, flags, owner, boundReceiver, name, signature), () -> Any? {

    /**
     * A receiver whose type does not match the cast in the selected branch makes invoke throw
     * ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 2 and 3 return a Boolean that reports whether the calling thread's name starts
            // with a fixed prefix. The match is case-sensitive.
            2 -> return Thread.currentThread().name.startsWith("Firebase Background Thread #", false)
            3 -> return Thread.currentThread().name.startsWith("Firebase Blocking Thread #", false)
            // Returns true on every thread except the main looper's thread.
            4 -> return !Looper.getMainLooper().isCurrentThread
            // Kinds 5, 7 and 8 behave the same way: each dismisses the receiver DialogState.
            5 -> {
                (receiver as DialogState).dismiss()
                return Unit
            }
            6 -> {
                SheetController.close(receiver as SheetController)
                return Unit
            }
            7 -> {
                (receiver as DialogState).dismiss()
                return Unit
            }
            8 -> {
                (receiver as DialogState).dismiss()
                return Unit
            }
            // Flips the section's expanded flag and only then logs the click. Because of this
            // order, a logging failure leaves the toggle in place.
            9 -> {
                val section = receiver as ExpandableSection
                val expanded = !section.isExpanded()
                section.expanded.value = expanded
                try {
                    // If analytics is null, the !! throws NullPointerException. That is an
                    // Exception, so it lands in the catch below instead of escaping invoke.
                    analytics!!.logEvent("b_my_subsection_more_less_click", null)
                } catch (e: Exception) {
                    crashLogger.logError("Failed to log the event=b_my_subsection_more_less_click.", e)
                }
                return Unit
            }
            10 -> {
                val scroller = receiver as SectionScroller
                // Scrolls to -1 only when autoScroll is set; otherwise the branch does nothing.
                if (scroller.autoScroll) {
                    scroller.scrollTo(-1)
                }
                return Unit
            }
            11 -> {
                val scroller = receiver as SectionScroller
                scroller.scrollJob?.cancel(null)
                // Clearing the field after cancelling means a later check finds no running job.
                scroller.scrollJob = null
                return Unit
            }
            13 -> {
                (receiver as NearbyStopsCallbacks).onPrimary.invoke()
                return Unit
            }
            14 -> {
                (receiver as NearbyStopsCallbacks).onSecondary.invoke()
                return Unit
            }
            15 -> {
                (receiver as NearbyStopsCallbacks).onSecondary.invoke()
                return Unit
            }
            // The result depends on the API level. On 30 and above, importance is set and the
            // result is a wrapper if a session exists. On 29, importance is not set but the
            // wrapper is still returned when a session exists. Below 29, the result is always
            // null.
            18 -> {
                val view = receiver as View
                var result: Any? = null
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    ContentCaptureImportance.set(view, 1)
                }
                if (sdkInt >= 29) {
                    val session = ContentCaptureSessions.get(view)
                    if (session != null) {
                        result = ContentCaptureSessionWrapper(session, view)
                    }
                }
                return result
            }
            19 -> {
                val view = receiver as ComposeHostView
                // Checking hasFocus as well clears focus when only a descendant holds it.
                if (view.isFocused || view.hasFocus()) {
                    view.clearFocus()
                }
                return Unit
            }
            20 -> return (receiver as ComposeHostView).snapshot()
            25 -> {
                (receiver as RouteStopsCallbacks).onBack.invoke()
                return Unit
            }
            else -> {
                // Handles every kind not listed above, for example 1, 12 or 16, so the receiver
                // must be a ScheduleState. The stop id is wrapped in a StopKey before being passed
                // to onOpen.
                val state = receiver as ScheduleState
                val parameters = StopKey(state.stopId)
                state.onOpen.invoke(parameters)
                return Unit
            }
        }
    }
}
