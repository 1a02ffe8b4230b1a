/*
 * Resumable frame for CityRepository.loadTimetable: resuming records the result, sets the top bit
 * of state and calls loadTimetable again with null first and this object as the continuation.
 */
package app.timetable;

import app.timetable.model.CacheSettings;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimetableContinuation extends ContinuationImpl {
    public String cacheSource;
    public Object data;
    public long timestamp;
    public Object input;
    public final CityRepository repository;
    public CityRepository routes;
    public int state;
    public CacheSettings timetable;

    public TimetableContinuation(CityRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // For example, a state of 1 becomes 0x80000001.
        this.state |= 0x80000000;
        return this.repository.loadTimetable(null, this);
    }
}
