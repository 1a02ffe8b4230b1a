/*
 * Repackages a pin request's preview views, provider and service intent into WidgetIntentData. It
 * then hands that data to a new WidgetPreviewUpdater built for each call, always with variant 1.
 */
package app.widgets

import android.content.Context
import app.flow.WidgetIntentData
import app.ui.events.PinWidgetRequest
import app.widget4.WidgetPreviewUpdater

/**
 * Asks the launcher to pin a widget, as the stop board's pin-widget request says, through
 * app.widget4.WidgetPreviewUpdater (variant 1): the launcher sends the request's intent once the
 * widget is pinned, as a broadcast from Android 15, else to start the configuration activity.
 */
object WidgetsHelper {
    fun requestPinWidget(context: Context, request: PinWidgetRequest) {
        WidgetPreviewUpdater(context, 1).invoke(WidgetIntentData(request.remoteViews, request.appWidgetProvider, request.serviceIntent))
    }
}
