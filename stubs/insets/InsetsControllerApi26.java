// Bridge: a per-API-level WindowInsetsControllerCompat implementation (see insetsbase.InsetsController).
package insets;

import android.view.Window;

public final class InsetsControllerApi26 extends insetsbase.InsetsController {
    public InsetsControllerApi26(Window window) {
        super(window);
    }
}
