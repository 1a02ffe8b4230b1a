/*
 * Starts a coroutine body when invoked. Kind 0 wraps block in a StepZeroLambda and any other kind
 * wraps it in a StepOneLambda. Either one is handed to C_2.B on scope. The constructor takes its
 * arguments in the order kind, block, scope.
 */
package app.lorlevex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import p8.C_2;

/**
 * Launches one of two suspend blocks on the given scope, selected by {@link #kind}.
 */
public final class LaunchAction implements Function0
{
    public final int kind;
    public final E.d_2 block;
    public final u8.c_2 scope;

    public LaunchAction(int kind, E.d_2 block, u8.c_2 scope)
    {
        this.kind = kind;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0: {
                StepZeroLambda promoted = new StepZeroLambda(block, null);
                // Both branches pass the same null, 0 and 3 arguments to C_2.B; only the lambda
                // differs.
                C_2.B(scope, null, 0, promoted, 3);
                return Unit.INSTANCE;
            }
            default: {
                StepOneLambda promoted = new StepOneLambda(block, null);
                C_2.B(scope, null, 0, promoted, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
