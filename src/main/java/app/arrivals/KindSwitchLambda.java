/*
 * Restart block for two StopItemScreens entry points. Kind 0 replays StopItemWithAction and any
 * other kind replays StopItemHost, each with the captured host state, modifier and content. For a
 * non-zero kind, content must be a lambdas.ComposableLambda, or the cast in invoke throws
 * ClassCastException.
 */
package app.arrivals;

public final class KindSwitchLambda implements d8.Function2 {
    public final int kind;
    public final StopUiState host;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function2 content;
    public final int flags;
    public final int changed;

    public KindSwitchLambda(
            StopUiState host,
            androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function2 content,
            int i,
            int flags,
            int kind
    ) {
        this.kind = kind;
        this.host = host;
        this.modifier = modifier;
        this.content = content;
        // The constructor's fourth argument is stored in flags and its fifth in changed. invoke
        // passes flags as the restart flags and changed as the final argument.
        this.flags = i;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:{
                    W.Composer composer = (W.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // OR-ing 1 sets bit 0 of the stored flags before they pass through
                    // updateChanged.
                    int updateChanged = W.ComposeUpdaters.updateChanged(flags | 1);
                    kotlin.jvm.functions.Function2 content = this.content;
                    int changed = this.changed;
                    StopItemScreens.StopItemWithAction(host, modifier, content, composer, updateChanged, changed);
                    return Q7.Unit.INSTANCE;
                }
            default:{
                    W.Composer composer = (W.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChanged = W.ComposeUpdaters.updateChanged(flags | 1);
                    lambdas.ComposableLambda content = (lambdas.ComposableLambda)this.content;
                    int changed = this.changed;
                    StopItemScreens.StopItemHost(host, modifier, content, composer, updateChanged, changed);
                    return Q7.Unit.INSTANCE;
                }
        }
    }
}
