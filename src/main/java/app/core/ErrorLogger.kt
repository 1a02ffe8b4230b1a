/*
 * Forwards a message and an optional throwable to CrashLogger.log through one shared instance; the
 * constructor is private.
 */
package app.core

import app.logging.CrashLogger

/** The error log under the name the My tab's view model uses (app.logging.CrashLogger). */
class ErrorLogger private constructor() {
    fun log(message: String, error: Throwable?) = CrashLogger.log(message, error)

    companion object {
        @JvmField val instance = ErrorLogger()
    }
}
