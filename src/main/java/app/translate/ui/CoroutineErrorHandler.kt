/*
 * Logs a coroutine's failure under a fixed message. As an exception handler it sees only failures
 * the coroutine didn't catch, and it does nothing else with them.
 */
package app.translate.ui

import app.logging.CrashLogger

/**
 * A coroutine's exception handler that reports the failure; kind 1 is the route stops screen's
 * first load (the route's other direction), whose failure only leaves the swap unavailable.
 */
class CoroutineErrorHandler(key: p8.y_2, private val kind: Int) : U7.a_2(key), p8.z_2 {
    override fun h(exception: Throwable) {
        CrashLogger.logError("Failed to find the other direction of the route.", exception)
    }
}
