/*
 * Saved state for CitiesRepository.loadCities across suspensions; invokeSuspend stores the resumed
 * value and calls loadCities again with this frame so it can continue.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CitiesLoadContinuation extends ContinuationImpl {
    public CitiesRepository L$0;
    public y8.a_2 L$1;
    public int label;
    public Object result;
    public final CitiesRepository this$0;

    public CitiesLoadContinuation(CitiesRepository citiesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = citiesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing adds only the sign bit, flagging a resume while keeping label's other bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCities(this);
    }
}
