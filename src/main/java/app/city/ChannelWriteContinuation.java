/*
 * State object for CityRepository.refreshCity across a suspension; besides the resume fields it
 * keeps one TransportType.
 */
package app.city;

import app.timetable.model.TransportType;
import coroutines.Continuation2;

/**
 * Continuation for {@link CityRepository#refreshCity}.
 */
public final class ChannelWriteContinuation extends Continuation2 {
    public final CityRepository service;
    public int resumeTag;
    /**
     * Result of the previous suspension point.
     */
    public Object resumeValue;
    public TransportType target;

    public ChannelWriteContinuation(CityRepository service, Continuation2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // Calls refreshCity with null and itself after the sign bit of resumeTag is set, and hands
        // back exactly what refreshCity returns.
        Object suspendResult = this.service.refreshCity(null, this);
        return suspendResult;
    }
}
