// Bridge: foundation-layout's column measure policy under an invented name (policy: arrangement,
// alignment, composer, changed).
package layoutkit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class Columns {
    private Columns() {}

    public static MeasurePolicy policy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return app.layout.ColumnLayouts.a(arrangement, alignment, composer, changed);
    }
}
