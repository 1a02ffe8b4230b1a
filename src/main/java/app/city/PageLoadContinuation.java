/*
 * State object for ArrivalsRepository.fetchArrivals across a suspension, with slots for a page
 * key, a session, a request, an item, a short code and an int index.
 */
package app.city;

import app.time.DateTime;
import app.timetable.model.RouteVariant;
import coroutines.Continuation2;

/**
 * Continuation for {@link ArrivalsRepository#fetchArrivals}.
 */
public final class PageLoadContinuation extends Continuation2 {
    /**
     * The outer receiver.
     */
    public final ArrivalsRepository loader;
    public int resumeTag;
    /**
     * Result of the previous suspension point.
     */
    public Object result;
    /**
     * owner is a separate mutable slot; the final loader field is the repository that
     * invokeSuspend calls back.
     */
    public ArrivalsRepository owner;
    public String pageKey;
    public DateTime session;
    public RouteVariant request;
    public Object item;
    public short code;
    public int index;

    public PageLoadContinuation(ArrivalsRepository loader, Continuation2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // Passes null, null, 0, null and itself to fetchArrivals, so the only new input is the
        // value stored in result.
        Object suspendResult = this.loader.fetchArrivals(null, null, (short) 0, null, this);
        return suspendResult;
    }
}
