/*
 * Saved state for ScheduleCache.withLock across suspensions; invokeSuspend stores the resumed
 * value and re-enters withLock with this frame, passing null as its first argument.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ShiftsLockContinuation extends ContinuationImpl {
    public Object L$0;
    /**
     * Keeps a Function2 across a suspension so it is still at hand on resume.
     */
    public Function2 L$1;
    public y8.c_2 L$2;
    public int label;
    public Object result;
    public final ScheduleCache this$0;

    public ShiftsLockContinuation(ScheduleCache scheduleCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduleCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.withLock(null, this);
    }
}
