/*
 * Resumable frame for CityRepository.lookupStop: resuming records the result, ORs 0x80000000 into
 * state so the low bits survive, and calls lookupStop again with null and this object.
 */
package app.timetable;

import app.coroutines.DefaultEntryFinder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopLookupContinuation extends ContinuationImpl {
    public Object input;
    public DefaultEntryFinder stop;
    public String cityName;
    public final CityRepository repository;
    public int state;

    public StopLookupContinuation(CityRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= 0x80000000;
        return this.repository.lookupStop(null, this);
    }
}
