/*
 * State object for CityRepository.findSlotKey across a suspension, with slots for a repository, a
 * transport type and a short code.
 */
package app.city;

import app.timetable.model.TransportType;
import coroutines.Continuation2;

/**
 * Continuation for {@link CityRepository#findSlotKey}.
 */
public final class ChannelOpenContinuation extends Continuation2 {
    public final CityRepository service;
    public int resumeTag;
    public Object resumeValue;
    public CityRepository channel;
    public TransportType target;
    public short code;

    public ChannelOpenContinuation(CityRepository service, Continuation2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // Re-enters findSlotKey with null, this continuation and code 0; the OR above sets only
        // the sign bit of resumeTag and leaves its lower bits unchanged.
        Object suspendResult = this.service.findSlotKey(null, this, (short) 0);
        return suspendResult;
    }
}
