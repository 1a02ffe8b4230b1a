/*
 * State object for CityRepository.loadCityWithFlags across a suspension, with room for a retry
 * flag, an attempt count, an ArrivalsRepository, a session time, a RouteVariant result and a short
 * code.
 */
package app.city;

import app.time.DateTime;
import app.timetable.model.RouteVariant;
import coroutines.Continuation2;

/**
 * Continuation for {@link CityRepository#loadCityWithFlags}.
 */
public final class ChunkRetryContinuation extends Continuation2 {
    public final CityRepository service;
    public int resumeTag;
    public Object resumeValue;
    public boolean retrying;
    public int attempt;
    public ArrivalsRepository loader;
    public DateTime session;
    public RouteVariant result;
    public short code;

    public ChunkRetryContinuation(CityRepository service, Continuation2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        // marks the continuation as resumed
        resumeTag |= Integer.MIN_VALUE;
        // Only resumeValue and resumeTag change here; the call passes null, 0, null, 0 and false
        // for the other parameters plus itself, and returns that result.
        Object suspendResult = this.service.loadCityWithFlags(null, (short) 0, null, 0, false, this);
        return suspendResult;
    }
}
