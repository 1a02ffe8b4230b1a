package app.city;

import app.timetable.model.CityId;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

/**
 * Continuation for {@link CityRepository#getActiveCityId}; wraps the returned string in a
 * {@link CityId}.
 */
public final class UrlResolveContinuation extends Continuation2 {
    public final CityRepository service;
    public int resumeTag;
    /**
     * Result of the previous suspension point.
     */
    public Object resumeValue;

    public UrlResolveContinuation(CityRepository service, Continuation2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        Object suspendResult = this.service.getActiveCityId(this);
        // A suspended marker is passed through untouched. Any other result is cast to String and
        // wrapped, so a non-String result throws ClassCastException.
        return suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED ? suspendResult : new CityId((String) suspendResult);
    }
}
