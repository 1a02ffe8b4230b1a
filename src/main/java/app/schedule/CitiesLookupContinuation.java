/*
 * Saved state for CitiesRepository.lookupCity across suspensions; on resume invokeSuspend keeps
 * the delivered value in result and re-enters lookupCity with this frame.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CitiesLookupContinuation extends ContinuationImpl {
    public CitiesRepository L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final CitiesRepository this$0;

    public CitiesLookupContinuation(CitiesRepository citiesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = citiesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing sets only the sign bit, leaving the rest of label as it was.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookupCity(null, this);
    }
}
