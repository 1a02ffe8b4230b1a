/*
 * Wraps a deferred two-argument call that re-runs a composable with captured arguments. The
 * variant picked at construction selects the composable, and only variant 4 is handled: it renders
 * the payload item with the extra modifier.
 */
package G3;

import androidx.compose.ui.Modifier;
import app.arrivals.ItemModel;
import app.arrivals.ItemViews;
import runtime.ComposeUpdaters;
import W.Composer;
import kotlin.Unit;

/**
 * Restart blocks of compiled composables; variant selects the target, and payload and extra are
 * cast to its argument types. This is the role of the R8-merged app/pages/SettingsLambda.java that
 * the screens in the build use, moved here under the name its callers use: 4 restarts an arrival
 * tip (ItemViews.renderItem).
 */
public final class SettingsLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;

    public final Object payload;

    public final Object extra;

    /**
     * The argument order differs from the field order: payload comes first, the variant third and
     * the extra last.
     */
    public SettingsLambda(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.payload = obj;
        this.extra = obj2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed flags are always derived from 1, whatever Integer arrives in obj2;
                // the cast before this line only rejects a null or non-Integer second argument.
                ItemViews.renderItem((ItemModel) this.payload, (Modifier) this.extra, composer5, ComposeUpdaters.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Any other variant throws, with the variant in the message.
                throw new IllegalArgumentException("SettingsLambda variant " + this.variant);
        }
    }
}
