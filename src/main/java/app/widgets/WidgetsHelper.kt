package app.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import app.ui.events.PinWidgetRequest

/**
 * Asks the launcher to pin a widget, as a screen's pin-widget request says (as
 * app.widget4.WidgetPreviewUpdater does): the launcher sends the request's intent once the widget
 * is pinned, as a broadcast from Android 15, else to start the configuration activity.
 */
object WidgetsHelper {
    fun requestPinWidget(context: Context, request: PinWidgetRequest) {
        check(Build.VERSION.SDK_INT >= 26) { "Not available on this api." }
        val extras = Bundle(1).apply { putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, request.remoteViews) }
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val callback = if (Build.VERSION.SDK_INT >= 35) {
            PendingIntent.getBroadcast(context, 0, request.serviceIntent, flags)
        } else {
            PendingIntent.getActivity(context, 0, request.serviceIntent, flags)
        }
        AppWidgetManager.getInstance(context).requestPinAppWidget(request.appWidgetProvider, extras, callback)
    }
}
