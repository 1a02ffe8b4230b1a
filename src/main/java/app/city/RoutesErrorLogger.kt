/*
 * Logs a failure while collecting route schemes, pauses 128 ms, then returns true whatever the
 * error, matching the shape of a Flow retry predicate.
 */
package app.city

import app.logging.CrashLogger
import kotlinx.coroutines.delay

private class RoutesErrorLogger(private val repository: CityRepository) : suspend (Throwable) -> Boolean {
    override suspend fun invoke(error: Throwable): Boolean {
        CrashLogger.instance.log("An exception while collecting active city routes scheme.", error)
        delay(128L)
        return true
    }
}
