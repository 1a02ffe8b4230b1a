/*
 * Frame for a suspended buildRemoteViews call on StopTimetableBoardWidgetHelper. Its fields keep
 * the context, key, DateTime and counters until the call resumes. On resume it stores the value in
 * result, sets the sign bit of index, and re-enters buildRemoteViews on owner with this frame.
 */
package app.widget3;

import android.content.Context;

import app.time.DateTime;
import coroutines.ContinuationFrame;

public final class UpdateWidgetContinuation extends ContinuationFrame {
    public Object extra;
    public Context context;
    public DateTime stops;
    public int count;
    public int index;
    public String key;
    public Object result;
    public Object manager;
    public final StopTimetableBoardWidgetHelper owner;

    public UpdateWidgetContinuation(StopTimetableBoardWidgetHelper stopTimetableBoardWidgetHelper, ContinuationFrame continuation) {
        super(continuation);
        this.owner = stopTimetableBoardWidgetHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.index |= Integer.MIN_VALUE;
        return this.owner.buildRemoteViews(null, 0, null, null, null, null, this);
    }
}
