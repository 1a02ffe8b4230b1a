// Bridge: foundation-layout's columnMeasurePolicy(verticalArrangement, horizontalAlignment) under a
// minified name.
package A;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import bridge.ComposerBridge;

public final class y_2 {
    private y_2() {}

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, ComposerBridge.unwrap(composer), changed);
    }
}
