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
    val mainActivity: ComponentName? = builder.mainActivity
    val routeStopConfigurationActivity: ComponentName? = builder.routeStopConfigurationActivity
    val routeLorleVexProvider: ComponentName? = builder.routeLorleVexProvider
    val routeStopProvider: (suspend (PinRequest) -> RemoteViews)? = builder.routeStopProvider
    val routeStopUpdateAction: () -> Any? = builder.routeStopUpdateAction
    val stopTimetableBoardConfigurationActivity: ComponentName? = builder.stopTimetableBoardConfigurationActivity
    val stopTimetableBoardWidgetProvider: ComponentName? = builder.stopTimetableBoardWidgetProvider
    val stopTimetableBoardItem: (suspend (StopRequest) -> RemoteViews)? = builder.stopTimetableBoardItem
    val stopTimetableBoardUpdateAction: () -> Any? = builder.stopTimetableBoardUpdateAction
    val widgetPinnedReceiver: ComponentName? = builder.widgetPinnedReceiver
}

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
