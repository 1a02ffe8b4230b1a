/*
 * Holds the widget wiring that a builder collects: component names of activities, providers and
 * receivers, suspend functions that render a widget for a request, and redraw actions. AppState
 * copies each builder field once at construction. PinnableWidgets, RouteStopWidget and BoardWidget
 * are thin wrappers, made fresh on each property read, that pick one widget kind's parts out of
 * it. Unset parts surface only when read, as a NullPointerException from !!.
 */
package app.config

import android.content.ComponentName
import android.widget.RemoteViews
import app.timetable.model.PinRequest
import app.timetable.model.StopRequest

/**
 * What App.onCreate installs for the app-wide code (app.widgets.WidgetSetupAction kind 0 builds
 * it): the app's widget components, a view of each widget kind for a pin request, and the actions
 * that redraw every route-stop widget and every stop timetable board widget.
 */
class AppState(builder: AppStateBuilder) {
    /**
     * Values are copied here, so builder fields changed after construction are not seen.
     */
    val mainActivity: ComponentName? = builder.mainActivity
    val routeStopConfigurationActivity: ComponentName? = builder.routeStopConfigurationActivity
    val routeLorleVexProvider: ComponentName? = builder.routeLorleVexProvider
    val routeStopProvider: (suspend (PinRequest) -> RemoteViews)? = builder.routeStopProvider
    /**
     * The update actions have no-op defaults, so they can be invoked even when never set.
     */
    val routeStopUpdateAction: () -> Any? = builder.routeStopUpdateAction
    val stopTimetableBoardConfigurationActivity: ComponentName? = builder.stopTimetableBoardConfigurationActivity
    val stopTimetableBoardWidgetProvider: ComponentName? = builder.stopTimetableBoardWidgetProvider
    val stopTimetableBoardItem: (suspend (StopRequest) -> RemoteViews)? = builder.stopTimetableBoardItem
    val stopTimetableBoardUpdateAction: () -> Any? = builder.stopTimetableBoardUpdateAction
    val widgetPinnedReceiver: ComponentName? = builder.widgetPinnedReceiver

    /** The widget kinds as a screen's pin request reads them. */
    val widgets: PinnableWidgets get() = PinnableWidgets(this)
}

/**
 * The two widget kinds as a pin request from a screen reads them (app/widget4/PinWidgetCoroutine:
 * [routeStop], app/lorlevex/WidgetPinRequester: [config], the stop board).
 */
class PinnableWidgets(private val state: AppState) {
    /**
     * Each read builds a new wrapper; the wrappers hold nothing but the AppState reference.
     */
    val routeStop: RouteStopWidget get() = RouteStopWidget(state)
    val config: BoardWidget get() = BoardWidget(state)
}

/**
 * The route-stop widget: its preview for a request, its provider, and where the launcher's callback
 * after a pin goes: below Android 15 the configuration ([pinnedReceiver], which saves the request),
 * from 15 the pinned receiver ([pinnedReceiverApi35]).
 */
class RouteStopWidget(private val state: AppState) {
    /**
     * An unset component throws when this property is read, not when the wrapper is built.
     */
    val provider: ComponentName get() = state.routeLorleVexProvider!!
    val pinnedReceiver: ComponentName get() = state.routeStopConfigurationActivity!!
    val pinnedReceiverApi35: ComponentName get() = state.widgetPinnedReceiver!!

    /**
     * Suspends as long as the installed renderer does; an unset renderer throws before any call.
     */
    suspend fun render(request: PinRequest): RemoteViews = state.routeStopProvider!!.invoke(request)
}

/**
 * The stop board widget: its preview for a request, its provider ([component]), and where the
 * launcher's callback after a pin goes: from Android 15 the pinned receiver ([primary]), below the
 * configuration ([secondary]).
 */
class BoardWidget(private val state: AppState) {
    val component: ComponentName get() = state.stopTimetableBoardWidgetProvider!!
    /**
     * This is the same receiver as the route-stop widget's pinnedReceiverApi35.
     */
    val primary: ComponentName get() = state.widgetPinnedReceiver!!
    val secondary: ComponentName get() = state.stopTimetableBoardConfigurationActivity!!

    suspend fun createViews(request: StopRequest): RemoteViews = state.stopTimetableBoardItem!!.invoke(request)
}

/**
 * Fields are written directly and read once by AppState's constructor. All start null except the
 * two update actions.
 */
class AppStateBuilder {
    @JvmField
    var mainActivity: ComponentName? = null

    @JvmField
    var routeStopConfigurationActivity: ComponentName? = null

    @JvmField
    var routeLorleVexProvider: ComponentName? = null

    @JvmField
    var routeStopProvider: (suspend (PinRequest) -> RemoteViews)? = null

    @JvmField
    var routeStopUpdateAction: () -> Any? = {}

    @JvmField
    var stopTimetableBoardConfigurationActivity: ComponentName? = null

    @JvmField
    var stopTimetableBoardWidgetProvider: ComponentName? = null

    @JvmField
    var stopTimetableBoardItem: (suspend (StopRequest) -> RemoteViews)? = null

    @JvmField
    var stopTimetableBoardUpdateAction: () -> Any? = {}

    @JvmField
    var widgetPinnedReceiver: ComponentName? = null
}
