/*
 * Downloads the team's timetable object on the IO dispatcher and writes its bytes into the output
 * file given at construction.
 */
package app.storage.cities

import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class TimetableExporter(
    private val repository: CityStorageRepository,
    private val teamId: String,
    private val outputFile: File
) {
    suspend fun export() {
        withContext(Dispatchers.IO) {
            val path = "v6/$teamId/timetable"
            // The await fails if the timetable exceeds 2 MiB.
            val bytes = repository.rootRef.child(path).getBytes(2097152L).await()
            bytes.writeAll(FileOutputStream(outputFile), 8192)
            Unit
        }
    }
}
