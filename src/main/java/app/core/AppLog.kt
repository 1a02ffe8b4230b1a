/*
 * Forwards a message and its throwable unchanged to CrashLogger.logError.
 */
package app.core

import app.logging.CrashLogger

/** The app's error log (app.logging.CrashLogger) under the name the route-stop timetable uses. */
object AppLog {
    fun error(message: String, error: Throwable) = CrashLogger.logError(message, error)
}
