/*
 * State object for CityRepository.loadStateSnapshot across a suspension, holding only the
 * repository, resumeTag and resumeValue.
 */
package app.city;

import coroutines.Continuation2;

/**
 * Continuation for {@link CityRepository#loadStateSnapshot}.
 */
public final class StreamFlushContinuation extends Continuation2 {
    public final CityRepository service;
    public int resumeTag;
    public Object resumeValue;

    public StreamFlushContinuation(CityRepository service, Continuation2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // ORing in Integer.MIN_VALUE sets bit 31 of resumeTag; loadStateSnapshot then runs with
        // this continuation as its only argument.
        Object suspendResult = this.service.loadStateSnapshot(this);
        return suspendResult;
    }
}
