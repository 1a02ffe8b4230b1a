// Bridge: foundation-layout's modifier local of the consumed window insets under an invented name
// (InsetsLocals.CONSUMED), as the main host reads it.
package layout;

public final class InsetsLocals {
    private InsetsLocals() {}

    public static final androidx.compose.ui.modifier.ProvidableModifierLocal<androidx.compose.foundation.layout.WindowInsets> CONSUMED =
        androidx.compose.foundation.layout.WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets();
}
