package com.cyribex.p.barbuses.app.widgets

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import concurrency.CitySettingsHolder
import kotlinx.coroutines.launch
import pinning.PinnedWidgetHandler

internal class WidgetPinnedBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != "com.example.p.barbuses.action.WIDGET_PINNED") return

        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID,
        )
        // A pin broadcast without a widget id is treated as a broken contract and crashes instead
        // of being ignored.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            throw IllegalStateException("New widgetId wasn't received!")
        }

        // goAsync keeps the broadcast alive past onReceive; finish in the finally block releases
        // it even when handling the pinned widget throws.
        val pendingResult = goAsync()

        CitySettingsHolder.scope.launch {
            try {
                PinnedWidgetHandler.onWidgetPinned(context, intent, appWidgetId)
            } finally {
                pendingResult.finish()
            }
        }
    }

}
