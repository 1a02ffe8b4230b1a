// Bridge: a per-API-level WindowInsetsControllerCompat implementation (see insetsbase.InsetsController).
package insets;

import android.view.Window;

public final class InsetsControllerApi35 extends insetsbase.InsetsController {
    public InsetsControllerApi35(Window window) {
        super(window);
    }
}
