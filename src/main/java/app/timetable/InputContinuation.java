/*
 * Resumable frame for CityRepository.loadInput: resuming stores the result in input, ORs the sign
 * bit into state and re-enters loadInput with this object.
 */
package app.timetable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InputContinuation extends ContinuationImpl {
    public Object input;
    public final CityRepository repository;
    public int state;

    public InputContinuation(CityRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= 0x80000000;
        return this.repository.loadInput(this);
    }
}
