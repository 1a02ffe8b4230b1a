/*
 * Saved state for TransitCache.getIndex across suspensions; invokeSuspend stores the resumed value
 * and re-enters getIndex with false and this frame.
 */
package app.schedule;

import codec.ByteCodec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimetableIndexContinuation extends ContinuationImpl {
    public TransitCache L$0;
    public ByteCodec L$1;
    /**
     * Keeps a boolean across a suspension, next to the TransitCache and ByteCodec slots above.
     */
    public boolean Z$0;
    public int label;
    public Object result;
    public final TransitCache this$0;

    public TimetableIndexContinuation(TransitCache transitCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = transitCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getIndex(false, this);
    }
}
