/*
 * Saved state for TransitCache.getStopNames across suspensions; invokeSuspend stores the resumed
 * value and re-enters getStopNames with null, false and this frame.
 */
package app.schedule;

import codec.ByteCodec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.timetable.model.TransportType;

public final class TimetableStopNamesContinuation extends ContinuationImpl {
    /**
     * The boolean, TransitCache, TransportType and ByteCodec slots keep these values across a
     * suspension for use on resume.
     */
    public boolean Z$0;
    public TransitCache L$0;
    public TransportType L$1;
    public ByteCodec L$2;
    public int label;
    public Object result;
    public final TransitCache this$0;

    public TimetableStopNamesContinuation(TransitCache transitCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = transitCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getStopNames((TransportType)null, false, this);
    }
}
