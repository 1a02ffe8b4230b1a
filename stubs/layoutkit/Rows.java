// Bridge: foundation-layout's row measure policy under an invented name (policy: arrangement,
// alignment, composer, changed).
package layoutkit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class Rows {
    private Rows() {}

    public static MeasurePolicy policy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return app.layout.RowLayouts.b(arrangement, alignment, composer, changed);
    }
}
