/*
 * Frame for the static StopTimetableBoardWidgetHelper.updateAppWidgets while it is suspended. Its
 * fields keep the context, manager, id array and int counters across the pause. On resume it
 * stores the value, sets the sign bit of label, and calls updateAppWidgets again with this frame.
 * It has no owner field because that method is static.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import continuation.Continuation2;
import coroutines.ContinuationFrame;
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetProvider;

public final class UpdateAllWidgetsContinuation extends ContinuationFrame {
    public Context context;
    public int widgetId;
    public Object value;
    public int index;
    public int count;
    public int label;
    public AppWidgetManager manager;
    public int[] widgetIds;

    public UpdateAllWidgetsContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        StopTimetableBoardWidgetHelper stopTimetableBoardWidgetHelper = StopTimetableBoardWidgetProvider.helper;
        return StopTimetableBoardWidgetHelper.updateAppWidgets(null, null, null, this);
    }
}
