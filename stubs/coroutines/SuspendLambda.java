// Bridge: Kotlin's SuspendLambda (the base of a compiled suspend lambda) under an invented name;
// under the continuation.Continuation2 dialect it is itself that continuation type, and
// create(value, completion) takes it.
package coroutines;

import continuations.Continuation2;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements continuation.Continuation2 {
    protected SuspendLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    protected SuspendLambda(int arity, continuation.Continuation2 completion) {
        super(arity, completion);
    }

    public continuation.Continuation2 create(Object value, continuation.Continuation2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        @SuppressWarnings("unchecked")
        kotlin.coroutines.Continuation<kotlin.Unit> created = (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(value, (continuation.Continuation2) bridge.Continuations.wrap((kotlin.coroutines.Continuation<Object>) completion));
        return created;
    }
}
