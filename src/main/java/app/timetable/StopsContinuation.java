/*
 * Resumable frame for CityRepository.loadStops: resuming keeps the result in input, sets the sign
 * bit of state, and re-enters loadStops with a null first argument and itself.
 */
package app.timetable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopsContinuation extends ContinuationImpl {
    public CityRepository cacheSource;
    public Object input;
    public Object routes;
    public Object stops;
    public final CityRepository repository;
    public int state;

    public StopsContinuation(CityRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= 0x80000000;
        return this.repository.loadStops(null, this);
    }
}
