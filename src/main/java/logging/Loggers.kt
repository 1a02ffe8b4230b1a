package logging

import app.analytics.AnalyticsHolder
import app.logging.CrashLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics and crash logger under the names app/actions/DispatchAction.kt and BoundAction.kt read. */
val analytics: FirebaseAnalytics? get() = AnalyticsHolder.analytics
val crashLogger: CrashLogger get() = CrashLogger
