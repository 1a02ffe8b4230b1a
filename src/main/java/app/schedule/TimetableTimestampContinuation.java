/*
 * Saved state for TransitCache.getTimestamp across suspensions; invokeSuspend stores the resumed
 * value in result and calls getTimestamp again with this frame.
 */
package app.schedule;

import codec.ByteCodec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimetableTimestampContinuation extends ContinuationImpl {
    /**
     * Keeps a ByteCodec across a suspension so it is still at hand on resume.
     */
    public ByteCodec L$0;
    public int label;
    public Object result;
    public final TransitCache this$0;

    public TimetableTimestampContinuation(TransitCache transitCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = transitCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTimestamp(this);
    }
}
