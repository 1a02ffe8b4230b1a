// Bridge: foundation-layout's row measure policy under an invented name (b: arrangement,
// alignment, composer, changed). In Java, as it is internal there.
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import bridge.ComposerBridge;

public final class RowLayouts {
    private RowLayouts() {}

    public static MeasurePolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, ComposerBridge.unwrap(composer), changed);
    }
}
