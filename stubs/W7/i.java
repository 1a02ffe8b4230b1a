// Bridge: Kotlin's SuspendLambda (the base of a compiled suspend lambda) under a minified name;
// its continuation type is U7.d_2 (bridge.Continuations), which it is itself, and
// create(value, completion) takes that type.
package W7;

public abstract class i extends kotlin.coroutines.jvm.internal.SuspendLambda implements U7.d_2 {
    protected i(int arity, U7.d_2 completion) {
        super(arity, completion);
    }

    public U7.d_2 create(Object value, U7.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        @SuppressWarnings("unchecked")
        kotlin.coroutines.Continuation<kotlin.Unit> created = (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(value, (U7.d_2) bridge.Continuations.wrap((kotlin.coroutines.Continuation<Object>) completion));
        return created;
    }
}
