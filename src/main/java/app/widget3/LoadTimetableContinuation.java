/*
 * Saves the locals of a StopTimetableBoardWidgetHelper.buildRemoteViewsList call while it is
 * suspended, including lists, counters and a DateTime. On resume, invokeSuspend stores the
 * incoming value in value, sets the sign bit of index, and re-enters buildRemoteViewsList on owner
 * with this frame, from which the method continues its saved state.
 */
package app.widget3;

import java.io.Serializable;
import java.util.List;

import app.time.DateTime;
import coroutines.ContinuationFrame;

public final class LoadTimetableContinuation extends ContinuationFrame {
    public List stops;
    public Serializable key;
    public DateTime stopInfo;
    public List entries;
    public Object context;
    public int index;
    public int count;
    public int position;
    public int offset;
    public Object value;
    public Object request;
    public final StopTimetableBoardWidgetHelper owner;
    public Object extra;

    public LoadTimetableContinuation(StopTimetableBoardWidgetHelper stopTimetableBoardWidgetHelper, ContinuationFrame continuation) {
        super(continuation);
        this.owner = stopTimetableBoardWidgetHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resumed call
        this.index |= Integer.MIN_VALUE;
        return this.owner.buildRemoteViewsList(null, 0, null, null, this);
    }
}
