/*
 * Resumable frame for CityRepository.lookupName: resuming re-enters lookupName, forwards a
 * suspension marker unchanged and otherwise wraps the returned String in a CityId.
 */
package app.timetable;

import app.timetable.model.CityId;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameLookupContinuation extends ContinuationImpl {
    public Object input;
    public final CityRepository repository;
    public int state;

    public NameLookupContinuation(CityRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= 0x80000000;
        final Object result2 = this.repository.lookupName(this);
        // The marker must go back as is, so the caller suspends too instead of casting the marker
        // to String.
        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result2;
        }
        final String name = (String)result2;
        return new CityId(name);
    }
}
