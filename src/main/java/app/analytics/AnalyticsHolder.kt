/*
 * Because the property is lateinit, any read before its assignment throws
 * UninitializedPropertyAccessException.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** Holds the app's FirebaseAnalytics, set once by App.onCreate. */
object AnalyticsHolder {
    @JvmStatic
    lateinit var analytics: FirebaseAnalytics
}
