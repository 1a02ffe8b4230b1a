/*
 * State object for CityRepository.loadSlotInfo across a suspension; owner is the repository called
 * back, while service, target, name and code are further saved slots.
 */
package app.city;

import app.timetable.model.TransportType;
import coroutines.Continuation2;

/**
 * Continuation for {@link CityRepository#loadSlotInfo}.
 */
public final class HeaderSendContinuation extends Continuation2 {
    public final CityRepository owner;
    public int resumeTag;
    public Object resumeValue;
    public CityRepository service;
    public TransportType target;
    public String name;
    public short code;

    public HeaderSendContinuation(CityRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // Calls loadSlotInfo on owner, not on the service field, passing null, null, 0 and this
        // continuation.
        Object suspendResult = this.owner.loadSlotInfo(null, null, (short) 0, this);
        return suspendResult;
    }
}
