/*
 * Fetches the cities object on the IO dispatcher and returns its bytes via an in-memory buffer.
 */
package app.storage.cities

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class RootBytesLoader(private val repository: CityStorageRepository) {
    suspend fun load(): ByteArray = withContext(Dispatchers.IO) {
        val baos = ByteArrayOutputStream(512)
        // The await throws if the object exceeds 524288 bytes, which is 512 KiB.
        val bytes = repository.citiesRef.getBytes(524288L).await()
        bytes.writeAll(baos, 512)
        baos.toByteArray()
    }
}
