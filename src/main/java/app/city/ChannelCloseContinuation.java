/*
 * State object for CityRepository.resolveActiveCity across a suspension. invokeSuspend keeps the
 * incoming value in resumeValue and ORs Integer.MIN_VALUE into resumeTag, which sets only its sign
 * bit. It then re-enters resolveActiveCity with itself and returns that call's result.
 */
package app.city;

import coroutines.Continuation2;

/**
 * Continuation for {@link CityRepository#resolveActiveCity}.
 */
public final class ChannelCloseContinuation extends Continuation2 {
    public final CityRepository service;
    public int resumeTag;
    public Object resumeValue;
    public CityRepository channel;

    public ChannelCloseContinuation(CityRepository service, Continuation2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        Object suspendResult = this.service.resolveActiveCity(this);
        return suspendResult;
    }
}
