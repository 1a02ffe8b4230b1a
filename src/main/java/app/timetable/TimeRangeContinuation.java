/*
 * Resumable frame for CityRepository.loadTimeRange that holds two long bounds alongside the usual
 * result and state; resuming stores the result, sets the sign bit and re-enters loadTimeRange with
 * itself.
 */
package app.timetable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeRangeContinuation extends ContinuationImpl {
    public CityRepository cacheSource;
    public long fromTime;
    public Object input;
    public final CityRepository repository;
    public int state;
    public long toTime;

    public TimeRangeContinuation(CityRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= 0x80000000;
        return this.repository.loadTimeRange(this);
    }
}
