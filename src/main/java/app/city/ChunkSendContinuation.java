/*
 * State object for CityRepository.loadCity across a suspension, holding an ArrivalsRepository, a
 * session DateTime, a RouteVariant and a short code besides the resume fields.
 */
package app.city;

import app.time.DateTime;
import app.timetable.model.RouteVariant;
import coroutines.Continuation2;

/**
 * Continuation for {@link CityRepository#loadCity}.
 */
public final class ChunkSendContinuation extends Continuation2 {
    public final CityRepository service;
    public int resumeTag;
    public Object resumeValue;
    public ArrivalsRepository loader;
    public DateTime session;
    public RouteVariant result;
    public short code;

    public ChunkSendContinuation(CityRepository service, Continuation2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // Re-enters loadCity with null, 0, null and this continuation after marking resumeTag, and
        // returns that call's result as is.
        Object suspendResult = this.service.loadCity(null, (short) 0, null, this);
        return suspendResult;
    }
}
