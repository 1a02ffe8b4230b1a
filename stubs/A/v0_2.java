// Bridge: foundation-layout's rowMeasurePolicy(horizontalArrangement, verticalAlignment) under a
// minified name (b).
package A;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import bridge.ComposerBridge;

public final class v0_2 {
    private v0_2() {}

    public static MeasurePolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, ComposerBridge.unwrap(composer), changed);
    }
}
