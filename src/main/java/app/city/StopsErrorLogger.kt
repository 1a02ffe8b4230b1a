/*
 * Writes a stops-scheme collection failure to the crash logger, waits 128 ms and answers true for
 * any error, as a retry predicate would.
 */
package app.city

import app.logging.CrashLogger
import kotlinx.coroutines.delay

private class StopsErrorLogger(private val repository: CityRepository) : suspend (Throwable) -> Boolean {
    override suspend fun invoke(error: Throwable): Boolean {
        CrashLogger.instance.log("An exception while collecting active city stops scheme.", error)
        delay(128L)
        return true
    }
}
