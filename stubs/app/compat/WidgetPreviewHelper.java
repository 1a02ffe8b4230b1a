// Bridge: the API 26 call AppWidgetManager.requestPinAppWidget(provider, extras, callback), outlined
// by R8 under an invented name (set).
package app.compat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;

public final class WidgetPreviewHelper {
    private WidgetPreviewHelper() {}

    public static boolean set(AppWidgetManager manager, ComponentName provider, Bundle extras, PendingIntent callback) {
        return manager.requestPinAppWidget(provider, extras, callback);
    }
}
