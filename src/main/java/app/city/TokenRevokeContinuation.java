/*
 * State object for CityRepository.loadCityStatus across a suspension; owner is called back, while
 * service and name are extra saved slots.
 */
package app.city;

import coroutines.Continuation2;

/**
 * Continuation for {@link CityRepository#loadCityStatus}.
 */
public final class TokenRevokeContinuation extends Continuation2 {
    public final CityRepository owner;
    public int resumeTag;
    /**
     * Result of the previous suspension point.
     */
    public Object resumeValue;
    public CityRepository service;
    public String name;

    public TokenRevokeContinuation(CityRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // Calls loadCityStatus on owner with null and this continuation, after storing resumeValue
        // and setting the sign bit of resumeTag.
        Object suspendResult = this.owner.loadCityStatus(null, this);
        return suspendResult;
    }
}
