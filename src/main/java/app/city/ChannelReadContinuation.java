/*
 * State object for CityRepository.refreshSlot across a suspension, keeping a transport type and a
 * short code beside the resume fields.
 */
package app.city;

import app.timetable.model.TransportType;
import coroutines.Continuation2;

/**
 * Continuation for {@link CityRepository#refreshSlot}.
 */
public final class ChannelReadContinuation extends Continuation2 {
    public final CityRepository service;
    public int resumeTag;
    /**
     * Result of the previous suspension point.
     */
    public Object resumeValue;
    public TransportType target;
    public short code;

    public ChannelReadContinuation(CityRepository service, Continuation2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // Stores the resumed value first, then calls refreshSlot with null, itself and 0, and
        // returns that call's result unchanged.
        Object suspendResult = this.service.refreshSlot(null, this, (short) 0);
        return suspendResult;
    }
}
