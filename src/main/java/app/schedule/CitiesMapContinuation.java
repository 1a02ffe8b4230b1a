/*
 * Saved state for TransitCache.getRoutesByType across suspensions; invokeSuspend records the
 * resumed value and re-enters getRoutesByType with this frame.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.timetable.model.TransportType;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class CitiesMapContinuation extends ContinuationImpl {
    /**
     * The typed slots hold two LinkedHashMaps, an Iterator and a TransportType, so an iteration in
     * progress can survive a suspension.
     */
    public TransitCache L$0;
    public LinkedHashMap L$1;
    public Iterator L$2;
    public TransportType L$3;
    public LinkedHashMap L$4;
    public int label;
    public Object result;
    public final TransitCache this$0;

    public CitiesMapContinuation(TransitCache transitCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = transitCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRoutesByType(this);
    }
}
