/*
 * Publishes a widget preview from WidgetIntentData. It puts the data's views into a Bundle under
 * appWidgetPreview, builds a PendingIntent for the data's intent, and passes both with the
 * component to WidgetPreviewHelper.set. On API 35 and above the PendingIntent is a broadcast; on
 * 26 to 34 it starts an activity. Below 26 it throws IllegalStateException. Both variants run
 * identical code.
 */
package app.widget4;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.compat.WidgetPreviewHelper;
import app.flow.WidgetIntentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WidgetPreviewUpdater implements Function1 {
    /**
     * Selects the switch branch. Any value other than 0 takes the default branch, which is
     * identical.
     */
    public final int variant;
    public final Context context;

    public WidgetPreviewUpdater(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The cast happens before the switch, so an argument that is not WidgetIntentData throws
        // ClassCastException in either variant.
        WidgetIntentData widgetIntentData = (WidgetIntentData) obj;
        switch (i) {
            case 0: {
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 26 nothing is published and the call throws instead.
                if (sdkInt >= 26) {
                    Context context = this.context;
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    // Sized for its single entry.
                    Bundle bundle = new Bundle(1);
                    bundle.putParcelable("appWidgetPreview", widgetIntentData.views);
                    Intent intent = widgetIntentData.intent;
                    // Both paths use request code 0 and the same flag value. SDK 34 takes
                    // getActivity and SDK 35 takes getBroadcast.
                    PendingIntent pendingIntent = sdkInt >= 35 ? PendingIntent.getBroadcast(context, 0, intent, 167772160)
                            : PendingIntent.getActivity(context, 0, intent, 167772160);
                    WidgetPreviewHelper.set(appWidgetManager, widgetIntentData.component, bundle, pendingIntent);
                    return Unit.INSTANCE;
                } else {
                    throw new IllegalStateException("Not available on this api.");
                }
            }
            default: {
                int sdkInt2 = Build.VERSION.SDK_INT;
                if (sdkInt2 >= 26) {
                    Context context2 = this.context;
                    AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context2);
                    Bundle bundle2 = new Bundle(1);
                    bundle2.putParcelable("appWidgetPreview", widgetIntentData.views);
                    Intent intent2 = widgetIntentData.intent;
                    PendingIntent pendingIntent2 = sdkInt2 >= 35 ? PendingIntent.getBroadcast(context2, 0, intent2, 167772160)
                            : PendingIntent.getActivity(context2, 0, intent2, 167772160);
                    WidgetPreviewHelper.set(appWidgetManager2, widgetIntentData.component, bundle2, pendingIntent2);
                    return Unit.INSTANCE;
                } else {
                    throw new IllegalStateException("Not available on this api.");
                }
            }
        }
    }
}
