/*
 * Continuation frame for the static RouteLorleVexUpdater.updateWidgets. On resumption it records
 * the result, sets the resumption flag, and calls updateWidgets again with null arguments and
 * itself as the continuation. The widget ids, context, manager, counters and extras fields are not
 * touched by this class.
 */
package app.widget2;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import continuations.ContinuationRef;

import coroutines.ContinuationFrame;

import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider;

public final class WidgetRefreshContinuation extends ContinuationFrame {
    public int[] widgetIds;
    public Context context;
    public AppWidgetManager manager;
    public int flags;
    public int index;
    public int count;
    public Bundle extras;
    public Object result;
    public int resultState;

    public WidgetRefreshContinuation(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        resultState |= -2147483648;
        RouteLorleVexUpdater companion = RouteLorleVexProvider.updater;
        // Whatever updateWidgets returns, including a suspension marker, goes straight back to the
        // caller.
        Object obj = RouteLorleVexUpdater.updateWidgets(null, null, null, null, this);
        return obj;
    }
}
