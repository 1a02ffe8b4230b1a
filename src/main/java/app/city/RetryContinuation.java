/*
 * State object for ArrivalsRepository.fetchNextArrivals across a suspension, keeping an attempt
 * count, a RouteVariant and a short code besides the resume fields.
 */
package app.city;

import app.timetable.model.RouteVariant;
import coroutines.Continuation2;

/**
 * Continuation for {@link ArrivalsRepository#fetchNextArrivals}.
 */
public final class RetryContinuation extends Continuation2 {
    public final ArrivalsRepository loader;
    public int resumeTag;
    public Object resumeValue;
    public int attempt;
    public RouteVariant result;
    public short code;

    public RetryContinuation(ArrivalsRepository loader, Continuation2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // Re-enters fetchNextArrivals with null, null, 0, null, 0, false and itself after the sign
        // bit of resumeTag is set.
        Object suspendResult = this.loader.fetchNextArrivals(null, null, (short) 0, null, 0, false, this);
        return suspendResult;
    }
}
