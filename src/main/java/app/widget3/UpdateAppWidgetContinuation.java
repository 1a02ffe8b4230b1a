/*
 * Frame for a suspended StopTimetableBoardWidgetHelper.updateWidget call, keeping the widget id
 * and AppWidgetManager across the pause. On resume it stores the value, sets the sign bit of
 * label, and re-enters updateWidget on owner with this frame.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;

import coroutines.ContinuationFrame;

public final class UpdateAppWidgetContinuation extends ContinuationFrame {
    public int widgetId;
    public Object value;
    public int label;
    public final StopTimetableBoardWidgetHelper owner;
    public AppWidgetManager manager;

    public UpdateAppWidgetContinuation(StopTimetableBoardWidgetHelper stopTimetableBoardWidgetHelper, ContinuationFrame continuation) {
        super(continuation);
        this.owner = stopTimetableBoardWidgetHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateWidget(null, null, 0, null, this);
    }
}
