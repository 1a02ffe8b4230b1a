/*
 * Continuation frame for RouteLorleVexUpdater.updateWidget. On resumption it records the result,
 * sets the resumption flag, and re-enters updateWidget with null and zero arguments and itself as
 * the continuation. This class never touches manager or widgetId.
 */
package app.widget2;

import android.appwidget.AppWidgetManager;

import coroutines.ContinuationFrame;

public final class WidgetUpdateContinuation extends ContinuationFrame {
    public AppWidgetManager manager;
    public int widgetId;
    public Object result;
    public int resultState;
    public final RouteLorleVexUpdater owner;

    public WidgetUpdateContinuation(RouteLorleVexUpdater updater, ContinuationFrame continuation) {
        super(continuation);
        owner = updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        resultState |= -2147483648;
        Object obj = this.owner.updateWidget(null, null, 0, null, null, this);
        return obj;
    }
}
