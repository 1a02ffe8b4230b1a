/*
 * Resumable frame for CityRepository.loadIndexedStops: resuming records the result, sets the sign
 * bit of state and calls loadIndexedStops with null first and this object as the continuation.
 */
package app.timetable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedStopsContinuation extends ContinuationImpl {
    public CityRepository cacheSource;
    public int index;
    public Object input;
    public Object stops;
    public final CityRepository repository;
    public int state;

    public IndexedStopsContinuation(CityRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= 0x80000000;
        return this.repository.loadIndexedStops(null, this);
    }
}
