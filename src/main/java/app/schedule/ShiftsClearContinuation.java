/*
 * Saved state for ScheduleCache.clear across suspensions; invokeSuspend stores the resumed value
 * in result and calls clear again with this frame.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShiftsClearContinuation extends ContinuationImpl {
    public Object L$0;
    public y8.c_2 L$1;
    public int label;
    public Object result;
    public final ScheduleCache this$0;

    public ShiftsClearContinuation(ScheduleCache scheduleCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduleCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // OR-ing adds only the sign bit that flags a resume, keeping label's other bits.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clear(this);
    }
}
