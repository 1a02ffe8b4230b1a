/*
 * Resumable frame tied to one UpdateDayShiftsWorker: resuming stores the result, sets the top bit
 * of state and re-enters the worker's doWork with this object.
 */
package app.timetable;

import com.cyribex.p.barbuses.repository.cities.internal.UpdateDayShiftsWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DayShiftsContinuation extends ContinuationImpl {
    public String cityName;
    public UpdateDayShiftsWorker workerRef;
    public Object routes;
    /**
     * Fixed at construction, unlike workerRef, which can be reassigned.
     */
    public final UpdateDayShiftsWorker worker;
    public Object input;
    public int state;

    public DayShiftsContinuation(UpdateDayShiftsWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= 0x80000000;
        return this.worker.doWork(this);
    }
}
