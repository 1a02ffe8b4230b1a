package stopboardwidget

import app.widget3.ConfigureActivityResult
import app.widget3.FinishConfigurationAction
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetConfigurationActivity

/**
 * The stop board widget configuration's results, as its activity runs them on the view model's
 * events: a configuration saved (ConfigureActivityResult: RESULT_OK, the board updated) and Finish
 * (FinishConfigurationAction: the board updated, the activity closed). Neither body suspends.
 */
internal fun applyConfigResult(activity: StopTimetableBoardWidgetConfigurationActivity, appWidgetId: Int, event: Any?) {
    ConfigureActivityResult(activity, appWidgetId, null).invokeSuspend(Result.success(event))
}

internal fun finishConfiguration(activity: StopTimetableBoardWidgetConfigurationActivity, appWidgetId: Int, event: Any?) {
    FinishConfigurationAction(activity, appWidgetId, null).invokeSuspend(Result.success(event))
}
