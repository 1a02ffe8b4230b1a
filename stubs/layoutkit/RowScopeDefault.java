// Bridge: foundation-layout's RowScope instance under an invented name: weighted(modifier, fill)
// is Modifier.weight(1f, fill).
package layoutkit;

import androidx.compose.ui.Modifier;

public final class RowScopeDefault {
    public static final RowScopeDefault instance = new RowScopeDefault();

    private RowScopeDefault() {}

    /**
     * The weight is always 1f in this stub, unlike RowScope.weight, which takes the weight as an
     * argument.
     */
    public Modifier weighted(Modifier modifier, boolean fill) {
        return bridge.Scopes.weightInRow(modifier, 1f, fill);
    }
}
