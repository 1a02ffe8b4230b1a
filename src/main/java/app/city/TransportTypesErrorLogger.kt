/*
 * Sends transport-type collection failures to the crash logger, then delays 128 ms and returns
 * true for every Throwable, fitting a Flow retry predicate.
 */
package app.city

import app.logging.CrashLogger
import kotlinx.coroutines.delay

private class TransportTypesErrorLogger(private val repository: CityRepository) : suspend (Throwable) -> Boolean {
    override suspend fun invoke(error: Throwable): Boolean {
        CrashLogger.instance.log("An exception while collecting active city transport types.", error)
        delay(128L)
        return true
    }
}
