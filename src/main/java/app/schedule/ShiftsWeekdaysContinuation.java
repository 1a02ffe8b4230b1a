/*
 * Saved state for ScheduleCache.readWeekdays across suspensions; invokeSuspend stores the resumed
 * value in result and calls readWeekdays again with this frame.
 */
package app.schedule;

import codec.ByteCodec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShiftsWeekdaysContinuation extends ContinuationImpl {
    public ScheduleCache L$0;
    /**
     * Keeps a ByteCodec across a suspension so it is still at hand on resume.
     */
    public ByteCodec L$1;
    public int label;
    public Object result;
    public final ScheduleCache this$0;

    public ShiftsWeekdaysContinuation(ScheduleCache scheduleCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = scheduleCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readWeekdays(this);
    }
}
