// Bridge: foundation-layout's column measure policy under an invented name (a: arrangement,
// alignment, composer, changed). In Java, as it is internal there.
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import bridge.ComposerBridge;

public final class ColumnLayouts {
    private ColumnLayouts() {}

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, ComposerBridge.unwrap(composer), changed);
    }
}
