// Bridge: foundation's Box under a minified name: e(alignment, propagateMinConstraints) is the
// (cached) Box measure policy, a(modifier, composer, changed) the Box without content.
package A;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import bridge.ComposerBridge;

public final class q_2 {
    private q_2() {}

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, ComposerBridge.unwrap(composer), changed);
    }
}
