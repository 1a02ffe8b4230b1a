/*
 * Resumable frame for CityRepository.resolveName that also adapts its answer: a suspension marker
 * is passed up unchanged, and otherwise the String becomes a CityId.
 */
package app.timetable;

import app.timetable.model.CityId;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameContinuation extends ContinuationImpl {
    public Object result;
    public final CityRepository source;
    public int state;

    public NameContinuation(CityRepository source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        final Object result2 = this.source.resolveName(this);
        // Returning the marker tells the caller that this call suspended rather than finished.
        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result2;
        }
        final String cityName = (String)result2;
        // A null name yields null, not a CityId.
        return cityName != null ? new CityId(cityName) : null;
    }
}
