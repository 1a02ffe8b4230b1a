// Bridge: Kotlin's SuspendLambda (the base of a compiled suspend lambda) under another invented
// name; its continuation type is continuation.Continuation2 (bridge.Continuations), and the code's
// create(value, Continuation2) is called for the real create.
package coroutine;

import continuation.Continuation2;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation2 {
    protected SuspendLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    public Continuation2 create(Object value, Continuation2 completion) {
        throw new UnsupportedOperationException("create is not overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(value, bridge.Continuations.wrap((kotlin.coroutines.Continuation<Object>) completion));
    }
}
