/*
 * Logs an analytics event when the system reports that this app's package was replaced by an
 * update. If logging throws, the crash logger reports it and the exception does not escape
 * onReceive.
 */
package com.cyribex.p.barbuses

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsHolder
import app.logging.CrashLogger

internal class MyPackageReplacedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != Intent.ACTION_MY_PACKAGE_REPLACED) return

        try {
            AnalyticsHolder.analytics.logEvent("b_my_package_replace", null)
        } catch (e: Exception) {
            CrashLogger.error("Failed to log the event=b_my_package_replace.", e)
        }
    }
}
