/*
 * Resumable frame for CityRepository.loadStop: resuming stores the result in input, sets bit 31 of
 * state and re-enters loadStop with this object, which also carries the cityKey and stop fields.
 */
package app.timetable;

import app.coroutines.DefaultEntryFinder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopContinuation extends ContinuationImpl {
    public Object cityKey;
    public Object input;
    public DefaultEntryFinder stop;
    public final CityRepository repository;
    public int state;

    public StopContinuation(CityRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= 0x80000000;
        return this.repository.loadStop(this);
    }
}
