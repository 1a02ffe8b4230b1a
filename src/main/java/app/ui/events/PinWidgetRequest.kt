package app.ui.events

import android.content.ComponentName
import android.content.Intent
import android.widget.RemoteViews

/**
 * A request to pin a home-screen widget from a screen: its preview, the widget's provider and the
 * intent the launcher sends once it is pinned (app.widgets.WidgetsHelper.requestPinWidget).
 */
data class PinWidgetRequest(
    val remoteViews: RemoteViews,
    val appWidgetProvider: ComponentName,
    val serviceIntent: Intent,
)
