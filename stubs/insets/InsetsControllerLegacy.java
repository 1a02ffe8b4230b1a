// Bridge: a per-API-level WindowInsetsControllerCompat implementation (see insetsbase.InsetsController).
package insets;

import android.view.Window;

public final class InsetsControllerLegacy extends insetsbase.InsetsController {
    public InsetsControllerLegacy(Window window) {
        super(window);
    }
}
