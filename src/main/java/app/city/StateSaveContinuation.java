package app.city;

import coroutines.Continuation2;

/**
 * Continuation for {@link CityRepository#saveCityTimestamp}.
 */
public final class StateSaveContinuation extends Continuation2 {
    public final CityRepository owner;
    public int resumeTag;
    /**
     * Result of the previous suspension point.
     */
    public Object resumeValue;
    public CityRepository service;

    public StateSaveContinuation(CityRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // saveCityTimestamp takes only the continuation, so service is the one piece of state kept
        // between suspensions.
        Object suspendResult = this.owner.saveCityTimestamp(this);
        return suspendResult;
    }
}
