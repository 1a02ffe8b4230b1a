package logging

import app.analytics.AnalyticsHolder
import app.logging.CrashLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics (app.analytics.AnalyticsHolder) under the name the R8-merged actions read;
 * reading it before App.onCreate set it throws, which their logging catches.
 */
val analytics: FirebaseAnalytics?
    get() = AnalyticsHolder.analytics

/** The app's crash reporter (app.logging.CrashLogger) under the name the R8-merged actions read. */
val crashLogger: CrashLogger
    get() = CrashLogger
