// Bridge: Kotlin's SuspendLambda (the base of a compiled suspend lambda) under an invented name in
// a minified package; its continuation type is U7.Continuation (bridge.Continuations), which it is
// itself, and create(value, completion) takes that type.
package W7;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements U7.Continuation {
    protected SuspendLambda(int arity, U7.Continuation completion) {
        super(arity, completion);
    }

    public U7.Continuation create(Object value, U7.Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        @SuppressWarnings("unchecked")
        kotlin.coroutines.Continuation<kotlin.Unit> created = (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(value, (U7.Continuation) bridge.Continuations.wrap((kotlin.coroutines.Continuation<Object>) completion));
        return created;
    }
}
