/*
 * Updates the given widgets, then schedules the next exact alarm and finishes the broadcast's
 * pending result, whether or not the update succeeded. The alarm uses the elapsed-realtime clock
 * and fires near the next wall-clock minute boundary.
 */
package app.widget2

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.os.SystemClock
import graphics.GradientShaders.alarmPendingIntent as alarmIntent
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

internal class RouteStopUpdateAlarmCoroutine(
    private val result: BroadcastReceiver.PendingResult,
    private val context: Context,
    private val manager: AppWidgetManager,
    private val widgetIds: IntArray,
    private val appContext: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            RouteLorleVexUpdater.updateWidgets(context, manager, widgetIds, null)
        } finally {
            // Scheduling runs before finish and inside finally, so the chain of alarms continues
            // even when the update throws.
            scheduleAlarm()
            result.finish()
        }
    }

    // Next tick at the start of the next minute, but not sooner than 10 seconds from now.
    private fun scheduleAlarm() {
        val alarmManager =
            appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // On Android 12 and later, exact alarms can be refused. In that case no alarm is scheduled
        // at all.
        val canScheduleAlarms =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) alarmManager.canScheduleExactAlarms()
            else true
        if (canScheduleAlarms) {
            val atEveryMinute = 60_000L
            // This is the time left until the next wall-clock minute. At 47.3 s past the minute,
            // 60000 - 47300 = 12700.
            val millis = atEveryMinute - System.currentTimeMillis() % atEveryMinute
            // The 10-second floor moves a tick due at 55 s past the minute (5000 ms left) to 10000
            // ms, which lands 5 s into the next minute.
            val atTime = SystemClock.elapsedRealtime() + max(10_000L, millis)
            // ELAPSED_REALTIME is a non-wakeup alarm, so it is delivered when the device is next
            // awake.
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME, atTime, alarmIntent(appContext))
        }
    }
}
