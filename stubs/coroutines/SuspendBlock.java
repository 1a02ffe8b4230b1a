// Bridge: Kotlin's SuspendLambda under another invented name; its continuation type is
// continuations.ContinuationRef, which it is itself, and create(value, completion) takes it.
package coroutines;

import continuations.ContinuationRef;

public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements ContinuationRef {
    protected SuspendBlock(int arity, ContinuationRef completion) {
        super(arity, completion);
    }

    public ContinuationRef create(Object value, ContinuationRef completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        @SuppressWarnings("unchecked")
        kotlin.coroutines.Continuation<kotlin.Unit> created = (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(value, (ContinuationRef) bridge.Continuations.wrap((kotlin.coroutines.Continuation<Object>) completion));
        return created;
    }
}
