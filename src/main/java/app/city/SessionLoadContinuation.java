/*
 * State object for ArrivalsRepository.fetchFirstArrival across a suspension, with slots for a
 * session DateTime, a RouteVariant result and a short code.
 */
package app.city;

import app.time.DateTime;
import app.timetable.model.RouteVariant;
import coroutines.Continuation2;

/**
 * Continuation for {@link ArrivalsRepository#fetchFirstArrival}.
 */
public final class SessionLoadContinuation extends Continuation2 {
    /**
     * The outer receiver.
     */
    public final ArrivalsRepository loader;
    public int resumeTag;
    public Object resumeValue;
    public DateTime session;
    public RouteVariant result;
    public short code;

    public SessionLoadContinuation(ArrivalsRepository loader, Continuation2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // The resumed value is stored before this call, so it is already in place when
        // fetchFirstArrival runs with null, null, 0, null and this continuation.
        Object suspendResult = this.loader.fetchFirstArrival(null, null, (short) 0, null, this);
        return suspendResult;
    }
}
