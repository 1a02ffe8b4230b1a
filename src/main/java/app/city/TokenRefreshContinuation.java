/*
 * State object for CityRepository.loadCityDetails across a suspension, with a second repository
 * slot and a name string beside the resume fields.
 */
package app.city;

import coroutines.Continuation2;

/**
 * Continuation for {@link CityRepository#loadCityDetails}.
 */
public final class TokenRefreshContinuation extends Continuation2 {
    public final CityRepository owner;
    public int resumeTag;
    /**
     * Result of the previous suspension point.
     */
    public Object resumeValue;
    public CityRepository service;
    public String name;

    public TokenRefreshContinuation(CityRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // Calls loadCityDetails on owner with a null first argument and this continuation, and
        // returns its result unchanged.
        Object suspendResult = this.owner.loadCityDetails(null, this);
        return suspendResult;
    }
}
