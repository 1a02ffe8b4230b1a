/*
 * Reads the metadata of the team's timetable object and returns its last update time plus a flag
 * taken from the custom "ua" field.
 */
package app.storage.cities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class TimetableInfoLoader(
    private val repository: CityStorageRepository,
    private val teamId: String
) {
    suspend fun load(): TimetableInfo = withContext(Dispatchers.IO) {
        val path = "v6/$teamId/timetable"
        // An absent "ua" field also sets the flag to true.
        val metadata = repository.rootRef.child(path).metadata.await()
        // Only an explicit "0" in the custom "ua" field clears the flag
        TimetableInfo(metadata.updatedTimeMillis, !"0".equals(metadata.getCustomMetadata("ua"), true))
    }
}
