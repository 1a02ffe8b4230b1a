/*
 * Saved state for TransitCache.getFile across suspensions; invokeSuspend stores the resumed value
 * in result and calls getFile again with this frame.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimetableFileContinuation extends ContinuationImpl {
    public Object L$0;
    public y8.c_2 L$1;
    public int label;
    public Object result;
    public final TransitCache this$0;

    public TimetableFileContinuation(TransitCache transitCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = transitCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // OR-ing adds only the sign bit that flags a resume, keeping label's other bits.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFile(this);
    }
}
