package app.config

/**
 * What App.onCreate installs for the app-wide code (app.widgets.WidgetSetupAction kind 0 builds
 * it): the actions that redraw every route-stop widget and every stop timetable board widget.
 */
class AppState(builder: AppStateBuilder) {
    val routeStopUpdateAction: () -> Any? = builder.routeStopUpdateAction
    val stopTimetableBoardUpdateAction: () -> Any? = builder.stopTimetableBoardUpdateAction
}

class AppStateBuilder {
    @JvmField
    var routeStopUpdateAction: () -> Any? = {}

    @JvmField
    var stopTimetableBoardUpdateAction: () -> Any? = {}
}
