/*
 * Resumable frame for CityRepository.loadSource: resuming stores the result, sets the top bit of
 * state while keeping the low bits, and calls loadSource again with itself.
 */
package app.timetable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public CityRepository cacheSource;
    public Object input;
    public int state;
    public final CityRepository repository;

    public SourceContinuation(CityRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= 0x80000000;
        return this.repository.loadSource(this);
    }
}
