/*
 * Loads widget data through StopTimetableWidgetUtils from the factory's widgetKey, widgetType and
 * stopRepository, and replaces the factory's data with the result.
 */
package app.widget3

import kotlinx.coroutines.CoroutineScope

class WidgetStopLoader(private val source: TimetableRemoteViewsFactory) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.data = StopTimetableWidgetUtils.loadWidgetData(
            chain = source.widgetKey,
            stop = source.widgetType,
            feed = source.stopRepository,
        )
    }
}
