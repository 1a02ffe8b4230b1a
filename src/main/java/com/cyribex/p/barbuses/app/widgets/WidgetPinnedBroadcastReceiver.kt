/*
 * Handles the custom widget-pinned broadcast. It reads the new widget id from the intent extras
 * and fails if none arrived, then hands the pending broadcast, the intent and the id to
 * PinWidgetCoroutine on the shared application scope.
 */
package com.cyribex.p.barbuses.app.widgets

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.AppModule
import app.widget.PinWidgetCoroutine
import kotlinx.coroutines.launch

internal class WidgetPinnedBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != "com.example.p.barbuses.action.WIDGET_PINNED") return

        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID,
        )
        // A missing extra gives the INVALID_APPWIDGET_ID default, which this check turns into a
        // crash instead of a pin with no usable id.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            throw IllegalStateException("New widgetId wasn't received!")
        }

        // goAsync keeps the broadcast alive past onReceive; PinWidgetCoroutine finishes it, also
        // when handling the pinned widget throws.
        val pendingResult = goAsync()

        AppModule.scope.value.launch {
            PinWidgetCoroutine(pendingResult, intent, appWidgetId, context).run()
        }
    }

}
