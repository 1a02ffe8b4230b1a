/*
 * Saved state for TransitCache.getRoute across suspensions; invokeSuspend stores the resumed value
 * and re-enters getRoute with null, zero, false and this frame.
 */
package app.schedule;

import codec.ByteCodec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.timetable.model.TransportType;

public final class TimetableRouteContinuation extends ContinuationImpl {
    /**
     * The boolean, TransportType, TransitCache, ByteCodec and short slots keep these values across
     * a suspension so they are still at hand on resume.
     */
    public boolean Z$0;
    public TransportType L$0;
    public TransitCache L$1;
    public ByteCodec L$2;
    public short S$0;
    public int label;
    public Object result;
    public final TransitCache this$0;

    public TimetableRouteContinuation(TransitCache transitCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = transitCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRoute((TransportType)null, (short)0, false, this);
    }
}
