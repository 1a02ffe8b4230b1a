/*
 * Resumable frame for CityStopsLoader.collectStops: on resume it stores the result, flags state
 * and calls collectStops again with itself, passing null for the other two arguments.
 */
package app.timetable;

import app.cities.CityStopsLoader;
import app.coroutines.DatastoreMarkerC;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class CityStopsContinuation extends ContinuationImpl {
    public String cityName;
    public DatastoreMarkerC cursor;
    public Iterator iterator;
    public Object routes;
    public Object stops;
    public Object input;
    public int state;

    public CityStopsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Setting the sign bit keeps the low bits intact, so for example a state of 2 becomes
        // 0x80000002.
        this.state |= 0x80000000;
        return CityStopsLoader.collectStops(null, null, this);
    }
}
