/*
 * Resumable frame tied to one UpdateTimetableWorker: resuming stores the result, sets the top bit
 * of label and re-enters the worker's doWork with this object.
 */
package app.timetable;

import app.timetable.model.CacheSettings;
import com.cyribex.p.barbuses.repository.cities.internal.UpdateTimetableWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateTimetableContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object cacheFile;
    public Object result;
    public CacheSettings routes;
    public int label;
    public final UpdateTimetableWorker this$0;

    public UpdateTimetableContinuation(UpdateTimetableWorker worker, ContinuationImpl completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is 0x80000000, so only the sign bit changes; a label of 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
