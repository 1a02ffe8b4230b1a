/*
 * Sends the package-replaced and boot-completed broadcasts to the app's own package, then runs the
 * main looper until its queued work is done. It then reads the FirebaseAnalytics log tag. Exactly
 * one event line is expected, so the boot broadcast must log nothing under that tag.
 */
package com.cyribex.p.barbuses

import android.content.Intent
import android.os.Looper
import app.analytics.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MyPackageReplacedReceiverTest {
    @Test
    fun anAppUpdateIsLogged() {
        val context = RuntimeEnvironment.getApplication()
        // Set before the broadcasts are sent, so the receiver logs through this instance.
        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(context)
        for (action in listOf(Intent.ACTION_MY_PACKAGE_REPLACED, Intent.ACTION_BOOT_COMPLETED)) {
            context.sendBroadcast(Intent(action).setPackage(context.packageName))
        }
        // Broadcasts are delivered on the main looper, and idling it runs the receivers before the
        // log is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("event b_my_package_replace"), ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg })
    }
}
