/*
 * Saved state for TransitCache.getTransportTypes across suspensions; invokeSuspend stores the
 * resumed value and re-enters getTransportTypes with false and this frame.
 */
package app.schedule;

import codec.ByteCodec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimetableTransportTypesContinuation extends ContinuationImpl {
    /**
     * The boolean, TransitCache and ByteCodec slots keep these values across a suspension for use
     * on resume.
     */
    public boolean Z$0;
    public TransitCache L$0;
    public ByteCodec L$1;
    public int label;
    public Object result;
    public final TransitCache this$0;

    public TimetableTransportTypesContinuation(TransitCache transitCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = transitCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTransportTypes(false, this);
    }
}
