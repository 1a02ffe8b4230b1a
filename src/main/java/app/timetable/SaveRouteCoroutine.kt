package app.timetable

import app.timetable.model.StopEntry
import widget.WidgetItem

internal suspend fun saveRoute(localRouteId: String, entry: StopEntry) {
    val cacheSettings = entry.settings
    // Persists the entry's settings under the given local route id.
    WidgetItem.saveRoute(localRouteId, cacheSettings)
}
