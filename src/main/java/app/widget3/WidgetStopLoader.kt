package app.widget3

/**
 * Fills the factory's data from its own key, type and repository.
 */
class WidgetStopLoader(private val source: TimetableRemoteViewsFactory) {

    suspend fun load() {
        // Replaces any earlier data wholesale; nothing is merged.
        source.data = StopTimetableWidgetUtils.loadWidgetData(
            key = source.widgetKey,
            type = source.widgetType,
            stopRepository = source.stopRepository,
        )
    }
}
