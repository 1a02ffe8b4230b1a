/*
 * Returns the cities object's size in bytes from its metadata, without downloading the content.
 */
package app.storage.cities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class StorageSizeLoader(private val repository: CityStorageRepository) {
    suspend fun load(): Long = withContext(Dispatchers.IO) {
        repository.citiesRef.metadata.await().sizeBytes
    }
}
