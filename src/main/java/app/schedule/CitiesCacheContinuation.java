/*
 * Saved state for CitiesRepository.cacheCities across suspensions: invokeSuspend stores the
 * resumed value in result and calls cacheCities again with this same frame.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CitiesCacheContinuation extends ContinuationImpl {
    public Object L$0;
    public y8.c_2 L$1;
    public int label;
    public Object result;
    public final CitiesRepository this$0;

    public CitiesCacheContinuation(CitiesRepository citiesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = citiesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing adds only the sign bit, which flags this call as a resume, and leaves label's
        // other bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cacheCities(this);
    }
}
