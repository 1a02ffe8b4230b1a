/*
 * Coroutine body that reads a visible flag once and, only when it is true, registers a
 * LambdaDispatcher of kind 15, bound to the navController, through invokeOnCompletion on what
 * C_2.s returns for the running scope's context. create copies the captured state and the incoming
 * scope into a new instance, and invoke runs that copy at once.
 */
package transport.ui;

import Q7.Unit;
import U7.Continuation;
import W.J0_2;
import W7.SuspendLambda;
import d8.Function2;
import app.dispatch2.LambdaDispatcher;
import n0.n_2;
import kotlinx.coroutines.CoroutineScope;
import p8.C_2;

public final class JobCancelOnChange extends SuspendLambda implements Function2 {
    public final J0_2 visible;
    public Object value;
    public final n_2 navController;

    public JobCancelOnChange(J0_2 visible, n_2 navController, Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
        this.navController = navController;
    }

    /**
     * The incoming value is stored on the copy; invokeSuspend later casts it to CoroutineScope.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        JobCancelOnChange copy = new JobCancelOnChange(visible, navController, continuation);
        copy.value = value;
        return copy;
    }

    /**
     * Each call builds a fresh instance and runs its body directly with Unit, returning Unit
     * without suspending.
     */
    @Override
    public final Object invoke(Object input, Object continuation) {
        JobCancelOnChange job = (JobCancelOnChange) create(input, (Continuation) continuation);
        Object unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        // The flag is read only at this point; if it is false nothing is registered, and a later
        // change is not seen here.
        if (((Boolean) this.visible.getValue()).booleanValue()) {
            C_2.s(scope.getCoroutineContext()).invokeOnCompletion(new LambdaDispatcher(this.navController, 15));
        }
        return Unit.INSTANCE;
    }
}
