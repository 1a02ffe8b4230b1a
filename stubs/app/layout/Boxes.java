// Bridge: foundation-layout's Box under an invented name: a(modifier, composer, changed) is the
// Box without content, e(alignment, propagateMinConstraints) its (cached) measure policy.
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class Boxes {
    private Boxes() {}

    public static void a(Modifier modifier, Composer composer, int changed) {
        A.q_2.a(modifier, composer, changed);
    }

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return A.q_2.e(alignment, propagateMinConstraints);
    }
}
