/*
 * An immutable holder that keeps a RemoteViews together with a ComponentName and an Intent. It
 * adds no logic, so callers read its three public final fields directly.
 */
package app.flow;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViews;

public final class WidgetIntentData {
    public final RemoteViews views;
    public final ComponentName component;
    public final Intent intent;

    public WidgetIntentData(RemoteViews views, ComponentName component, Intent intent) {
        this.views = views;
        this.component = component;
        this.intent = intent;
    }
}
