package routestopwidget

import app.widget2.RouteLorleVexFinisher
import app.widget2.RouteStopConfigResult
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexConfigurationActivity

/**
 * The route-stop widget configuration's results, as its activity runs them on the view model's
 * events: a configuration saved (RouteStopConfigResult: RESULT_OK, the widget updated) and Finish
 * (RouteLorleVexFinisher: the widget updated, the activity closed). Neither body suspends.
 */
internal fun applyConfigResult(activity: RouteLorleVexConfigurationActivity, appWidgetId: Int, event: Any?) {
    RouteStopConfigResult(activity, appWidgetId, null).invokeSuspend(Result.success(event))
}

internal fun finishConfiguration(activity: RouteLorleVexConfigurationActivity, appWidgetId: Int, event: Any?) {
    RouteLorleVexFinisher(activity, appWidgetId, null).invokeSuspend(Result.success(event))
}
