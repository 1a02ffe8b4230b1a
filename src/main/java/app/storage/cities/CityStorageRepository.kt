package app.storage.cities

import app.actions.ReceiverDispatcher
import app.logging.CrashLogger
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicInteger

class CityStorageRepository(private val action: ReceiverDispatcher) : WidgetItem {

    private val rootRef: StorageReference
    private val citiesRef: StorageReference
    private val networkMonitor = Mutex()

    init {
        val storage = FirebaseStorage.getInstance()
        rootRef = storage.reference
        citiesRef = rootRef.child("v6/cities")
        // Limit storage retries to 15 seconds
        storage.e = 15000
    }

    /**
     * Runs block once and, only on an authentication or authorization error, lets a single caller
     * run the recovery action and retry up to three times. Other error codes are rethrown at once.
     */
    private suspend fun retryWithBackoff(block: suspend () -> Any?): Any? {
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
                // The retry goes through the same path again, so if it fails it may wait on the
                // lock or start its own recovery.
                return retryWithBackoff(block)
            }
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
                        if (!isRetriable(retryException.errorCode)) {
                            // A non-retriable error ends the loop early. The finally block still
                            // releases the lock.
                            throw retryException
                        }
                        retries.incrementAndGet()
                    }
                }
                // All attempts failed, rethrow the original exception
                throw exception
            } finally {
                // The lock is always released here so that callers waiting on it can go on to
                // their own retry.
                networkMonitor.unlock()
            }
        }
    }

    private fun isRetriable(code: Int): Boolean =
        code == StorageException.ERROR_NOT_AUTHENTICATED || code == StorageException.ERROR_NOT_AUTHORIZED

    override suspend fun loadCities(): Any? =
        retryWithBackoff {
            citiesRef
        }

    override suspend fun loadCity(teamId: String): Any? =
        retryWithBackoff {
            rootRef.child("v6/shifts/$teamId")
        }
}
