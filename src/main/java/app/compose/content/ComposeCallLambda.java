/*
 * Reruns one of two UiHelpers composables with the context, action and flags captured at
 * construction, using the composer passed to invoke. The fields are final, so every restart sees
 * the same arguments.
 */
package app.compose.content;

import app.flow.UiHelpers;

/**
 * The restart blocks of UiHelpers' effects (kind 3 composeWithAction, 4 composeWithCallback),
 * which call them again with the same arguments.
 */
public final class ComposeCallLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final coroutines.CoroutineContext context;
    public final int changed;
    public final int kind;
    public final Object action;

    public ComposeCallLambda(coroutines.CoroutineContext context, int changed, int kind, Object action) {
        this.context = context;
        this.changed = changed;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The captured flags get their lowest bit set before conversion, so 4 is passed as 5, and
        // 5 stays 5.
        int flags = runtime.ComposeUpdaters.changedFlags(this.changed | 1);
        // Kind 3 casts the action to a Supplier. Every other kind, not just 4, takes the callback
        // branch, and a mismatched action throws ClassCastException.
        if (this.kind == 3) {
            UiHelpers.composeWithAction(this.context, (functions.Supplier) this.action, (runtime.Composer) composer, flags);
        } else {
            UiHelpers.composeWithCallback(this.context, (functions.SuspendFunction1) this.action, (runtime.Composer) composer, flags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
