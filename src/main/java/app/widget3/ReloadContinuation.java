/*
 * Frame for a suspended StopTimetableBoardWidgetHelper.loadLargeViews call. On resume it stores
 * the value in value, sets the sign bit of count, and re-enters loadLargeViews with this frame.
 */
package app.widget3;

import coroutines.ContinuationFrame;

public final class ReloadContinuation extends ContinuationFrame {
    public Object value;
    public final StopTimetableBoardWidgetHelper widgetId;
    public int count;

    public ReloadContinuation(StopTimetableBoardWidgetHelper stopTimetableBoardWidgetHelper, ContinuationFrame continuation) {
        super(continuation);
        this.widgetId = stopTimetableBoardWidgetHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resumed call
        this.count |= Integer.MIN_VALUE;
        return this.widgetId.loadLargeViews(null, null, this);
    }
}
