/*
 * Sends diagnostics to Firebase Crashlytics. log writes the message to the Crashlytics log and,
 * when an error is given, records it as a non-fatal exception. logError, error and report all
 * delegate to log, and recordException to record, so these members differ only in name.
 */
package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's one crash reporter: a message goes to the Crashlytics log, then the exception, if
 * any, is recorded. The code calls it under several member names; they all do the same.
 */
object CrashLogger {
    /**
     * instance and logger both refer to the object itself, for callers that reach it through a
     * field.
     */
    @JvmField
    val instance: CrashLogger = this

    @JvmField
    val logger: CrashLogger = this

    @JvmStatic
    fun log(message: String, error: Throwable?) {
        FirebaseCrashlytics.getInstance().log(message)
        // A null error leaves only the log line.
        if (error != null) record(error)
    }

    @JvmStatic
    fun logError(message: String, error: Throwable?) = log(message, error)

    @JvmStatic
    fun error(message: String, error: Throwable?) = log(message, error)

    @JvmStatic
    fun report(message: String, error: Throwable?) = log(message, error)

    @JvmStatic
    fun record(error: Throwable) = FirebaseCrashlytics.getInstance().recordException(error)

    @JvmStatic
    fun recordException(error: Throwable) = record(error)
}
