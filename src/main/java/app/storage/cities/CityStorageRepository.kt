/*
 * Reads city timetable data from Firebase Storage and retries calls that fail with authentication
 * or authorization errors. Most load methods hand this repository to a loader object, while
 * fetchCityData reads bytes directly under the "v6" path. retryWithBackoff runs a caller's block,
 * and on a recoverable failure lets one caller at a time run the recovery action under a mutex
 * while the others wait and then rerun.
 */
package app.storage.cities

import app.logging.CrashLogger
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * action is the recovery step that runs before each retry, at most three times per recovery.
 */
class CityStorageRepository(private val action: suspend () -> Unit) : TimetableService {

    val rootRef: StorageReference
    val citiesRef: StorageReference
    private val networkMonitor = Mutex()

    init {
        val storage = FirebaseStorage.getInstance()
        rootRef = storage.reference
        citiesRef = rootRef.child("v6/cities")
        // Limit storage retries to 15 seconds
        storage.e = 15000
    }

    /**
     * Only a StorageException leads to recovery, and other exceptions pass straight through.
     */
    override suspend fun <T> retryWithBackoff(block: suspend TimetableService.() -> T): T {
        try {
            return block()
        } catch (exception: StorageException) {
            CrashLogger.recordException(exception)
            if (!isRetriable(exception.errorCode)) {
                throw exception
            }
            // Another caller is already recovering: wait for it, then try again
            if (!networkMonitor.tryLock()) {
                networkMonitor.lock()
                networkMonitor.unlock()
                return retryWithBackoff(block)
            }
            // retries counts failed attempts, so the waits after the action are 1000, 2000 and
            // 3000 ms across the three attempts.
            val retries = AtomicInteger()
            try {
                // Retry for 3 times
                for (retry in 0..2) {
                    try {
                        // Sleep for 100ms
                        delay(100L)
                        // Run the recovery action
                        action()
                        // Wait longer after each failed attempt
                        delay(retries.get() * 1000L + 1000L)
                        return block()
                    } catch (retryException: StorageException) {
                        CrashLogger.log("Recovering attempt=${retries.get()}", retryException)
                        // A non-retriable error during recovery ends the loop and is thrown in
                        // place of the original exception.
                        if (!isRetriable(retryException.errorCode)) {
                            throw retryException
                        }
                        retries.incrementAndGet()
                    }
                }
                // All attempts failed, rethrow the original exception
                throw exception
            } finally {
                // Unlocking in finally frees the waiting callers whether recovery returns or
                // throws.
                networkMonitor.unlock()
            }
        }
    }

    private fun isRetriable(code: Int): Boolean =
        code == StorageException.ERROR_NOT_AUTHENTICATED || code == StorageException.ERROR_NOT_AUTHORIZED

    override suspend fun fullCityCache(): ByteArray =
        RootBytesLoader(this).load()

    override suspend fun getTotalSize(): Long = StorageSizeLoader(this).load()

    override suspend fun loadCity(teamId: String): ByteArray =
        ShiftsLoader(this, teamId).load()

    override suspend fun loadCity(cityId: String, file: File) = TimetableExporter(this, cityId, file).export()

    override suspend fun fetchCityData(cityId: String): ByteArray =
        rootRef.child("v6/$cityId/timetable").getBytes(2097152L).await()

    override suspend fun loadShiftsInfo(cityId: String): ShiftsInfo = ShiftsInfoLoader(this, cityId).load()

    override suspend fun cityTimetableInfo(cityId: String): TimetableInfo = TimetableInfoLoader(this, cityId).load()
}
