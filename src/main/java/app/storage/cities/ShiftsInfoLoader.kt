package app.storage.cities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class ShiftsInfoLoader(
    private val repository: CityStorageRepository,
    private val teamId: String
) {
    suspend fun load(): ShiftsInfo = withContext(Dispatchers.IO) {
        val path = "v6/$teamId/shifts"
        // A missing "ua" entry counts as set, so shifts without custom metadata get a true flag.
        val metadata = repository.rootRef.child(path).metadata.await()
        // Only an explicit "0" in the custom "ua" field clears the flag
        ShiftsInfo(metadata.updatedTimeMillis, !"0".equals(metadata.getCustomMetadata("ua"), true))
    }
}
