/*
 * Holds state for WidgetViewFactory.buildViews across re-entry: a Context, RemoteViews and a click
 * PendingIntent. invokeSuspend saves its argument in widgetResult, sets the sign bit of
 * widgetLabel and calls buildViews with three nulls and itself.
 */
package app.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public final class WidgetUpdateContinuation extends W7.c_2 {
    public Context widgetContext;
    public RemoteViews widgetViews;
    public PendingIntent widgetClickIntent;
    public Object widgetResult;
    public int widgetLabel;
    public final WidgetViewFactory owner;

    public WidgetUpdateContinuation(WidgetViewFactory widgetViewFactory, W7.c_2 continuation) {
        this.owner = widgetViewFactory;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.widgetResult = obj;
        this.widgetLabel |= Integer.MIN_VALUE;
        return this.owner.buildViews(null, null, null, this);
    }
}
