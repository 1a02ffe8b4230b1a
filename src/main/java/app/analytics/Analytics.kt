/*
 * Reading firebaseAnalytics before the holder is set throws UninitializedPropertyAccessException.
 */
package app.analytics

/** The app's FirebaseAnalytics (AnalyticsHolder's) under the name the city list logs through. */
object Analytics {
    val firebaseAnalytics get() = AnalyticsHolder.analytics
}
