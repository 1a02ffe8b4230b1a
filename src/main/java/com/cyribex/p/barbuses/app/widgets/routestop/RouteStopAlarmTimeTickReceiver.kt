/*
 * On the custom alarm time-tick broadcast, requests an update of the route-stop widgets through
 * RouteLorleVexUpdater, then sends an update broadcast to the stop timetable board widgets.
 */
package com.cyribex.p.barbuses.app.widgets.routestop

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.widget2.RouteLorleVexUpdater
import app.widget3.StopTimetableBoardWidgetHelper

internal class RouteStopAlarmTimeTickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != "com.example.p.barbuses.ALARM_TIME_TICK") return

        RouteLorleVexUpdater.requestUpdateAll(context)
        StopTimetableBoardWidgetHelper.sendUpdateBroadcastToAll(context)
    }
}
