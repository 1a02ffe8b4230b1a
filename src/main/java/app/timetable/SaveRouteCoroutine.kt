package app.timetable

import app.timetable.model.StopEntry
import app.coroutines.ConfigHolder18
import app.coroutines.RemoteCitySource

internal suspend fun saveRoute(localRouteId: String, entry: StopEntry) {
    val cacheSettings = entry.dataVersionMillis
    // Records the data version of the entry as the city's (the timetable now in use).
    (ConfigHolder18.config.value.value as RemoteCitySource).storeBytesFile(localRouteId, cacheSettings)
}
