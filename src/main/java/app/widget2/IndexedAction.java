/*
 * Adapts a stored one-argument callback into a two-argument composable call. The kind chosen at
 * construction decides which of five outside callees receives the callback. Each branch passes the
 * callback, the composer, and the flags from W.c_2.Y(1).
 */
package app.widget2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedAction implements Function2 {
    /**
     * Values 0 to 3 select their own callee; any other value falls through to I3.k_2.a.
     */
    public final int kind;
    public final Function1 callback;

    public IndexedAction(Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The changed argument is never read; every branch recomputes its flags from the constant
        // 1.
        int kind = this.kind;
        W.o_2 composer = (W.o_2) composerArg;
        switch (kind) {
            case 0:
                {
                    int updatedFlags = W.c_2.Y(1);
                    h5.b_2.e(callback, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = W.c_2.Y(1);
                    h5.b_2.f(callback, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updatedFlags = W.c_2.Y(1);
                    E3.n_2.a(callback, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int updatedFlags = W.c_2.Y(1);
                    y0.c_2.l(callback, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = W.c_2.Y(1);
                    I3.k_2.a(callback, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
