// Bridge: foundation-layout's RowScope (its instance, a) under an invented name:
// a.a(modifier, fill) is Modifier.weight(1f, fill). In Java, as the instance is internal there.
package app.layout;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class ContentAlpha {
    public static final ContentAlpha a = new ContentAlpha();

    private ContentAlpha() {}

    /**
     * Weight is always 1f, whereas RowScope.weight accepts any positive weight.
     */
    public Modifier a(Modifier modifier, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, 1f, fill);
    }
}
