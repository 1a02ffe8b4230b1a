/*
 * Holds the five arguments of a StopItemScreens.StopItem call and, when invoked with a composer
 * and a boxed int, calls StopItem again with them and returns Unit. Only kind 3 is handled, and
 * any other kind throws IllegalArgumentException naming it. The stored flags are ORed with 1 and
 * passed through W.c_2.Y before they go back as StopItem's last argument.
 */
package app.arrivals;

/**
 * The restart block of StopItemScreens.StopItem (kind 3 of the R8-merged app/transit/ScreenLambda,
 * moved), which calls it again with the same arguments.
 */
public final class StopItemRestart implements kotlin.jvm.functions.Function2 {
    public final int screenKind;
    public final Object screenData;
    public final Object screenTheme;
    public final Object screenContent;
    public final int screenFlags;

    /**
     * Argument order differs from the field names: obj2 fills screenContent and obj3 fills
     * screenTheme.
     */
    public StopItemRestart(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.screenKind = i2;
        this.screenData = obj;
        this.screenContent = obj2;
        this.screenTheme = obj3;
        this.screenFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit = kotlin.Unit.INSTANCE;
        int flags = this.screenFlags;
        switch (this.screenKind) {
            case 3: {
                ((Integer) obj2).intValue();
                runtime.Composer $composer = (runtime.Composer) obj;
                int changed = W.c_2.Y(flags | 1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.screenContent;
                kotlin.jvm.functions.Function2 onClickStop = (kotlin.jvm.functions.Function2) this.screenTheme;
                // The casts need screenData to be a StopUiState, screenContent a Modifier and
                // screenTheme a Function2, and the second invoke argument an Integer; any other
                // type throws ClassCastException.
                StopItemScreens.StopItem((StopUiState) this.screenData, modifier, onClickStop, $composer, changed);
                return unit;
            }
            default:
                throw new IllegalArgumentException("StopItemRestart kind " + this.screenKind);
        }
    }
}
