/*
 * Although it is typed nullable, this getter never yields null: an unset holder throws
 * UninitializedPropertyAccessException instead.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's FirebaseAnalytics under the name the home screen's Kotlin code reads (AnalyticsHolder's). */
object AppAnalytics {
    val analytics: FirebaseAnalytics? get() = AnalyticsHolder.analytics
}
