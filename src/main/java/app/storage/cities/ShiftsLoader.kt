/*
 * Downloads the team's shifts object under the v6 prefix on the IO dispatcher and returns its
 * bytes copied through an in-memory buffer.
 */
package app.storage.cities

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class ShiftsLoader(
    private val repository: CityStorageRepository,
    private val teamId: String
) {
    suspend fun load(): ByteArray = withContext(Dispatchers.IO) {
        val uid = "v6/$teamId/shifts"
        val ref = repository.rootRef.child(uid)
        val baos = ByteArrayOutputStream(256)
        // The await fails when the object exceeds 32 KiB.
        val bytes = ref.getBytes(32768L).await()
        bytes.writeAll(baos, 256)
        baos.toByteArray()
    }
}
