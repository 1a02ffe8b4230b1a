/*
 * Refreshes the given widgets, and afterwards always schedules the next exact alarm and finishes
 * the broadcast's pending result, even if the update throws.
 */
package app.widget3

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.os.SystemClock
import graphics.GradientShaders
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

class UpdateWidgetsJob(
    private val pendingResult: BroadcastReceiver.PendingResult,
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetIds: IntArray,
    private val appContext: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            StopTimetableBoardWidgetHelper.updateAppWidgets(
                context,
                appWidgetManager,
                appWidgetIds
            )
        } finally {
            scheduleTick()
            // finish() releases the async broadcast. Keeping it in finally means it runs on
            // failure too, after the next tick is already scheduled.
            pendingResult.finish()
        }
    }

    // Schedules the next tick at the start of the next minute, but no sooner than in 10 seconds.
    private fun scheduleTick() {
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // On Android S and later, nothing is scheduled when exact alarms aren't permitted, so
        // ticks stop until another update happens.
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) alarmManager.canScheduleExactAlarms() else true) {
            val intervalMs = 60 * 1000
            // This is the wall-clock time left in the current minute. At 12:00:52.300 the
            // remainder is 52300, leaving 7700 ms; the floor raises that to 10000, so the tick
            // fires at 12:01:02.300.
            val elapsedRealtimeMs =
                intervalMs - System.currentTimeMillis().rem(intervalMs)
            val safeDelayMs = max(10 * 1000.toLong(), elapsedRealtimeMs.toLong())
            // The delay is added to elapsedRealtime to match the ELAPSED_REALTIME alarm type,
            // which does not wake a sleeping device.
            val triggerAtElapsedMs = SystemClock.elapsedRealtime() + safeDelayMs

            alarmManager.setExact(
                AlarmManager.ELAPSED_REALTIME,
                triggerAtElapsedMs,
                GradientShaders.alarmPendingIntent(appContext)
            )
        }
    }

}
