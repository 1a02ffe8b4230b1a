// Bridge: a per-API-level WindowInsetsControllerCompat implementation (see insetsbase.InsetsController).
package insets;

import android.view.Window;

public final class InsetsControllerApi30 extends insetsbase.InsetsController {
    public InsetsControllerApi30(Window window) {
        super(window);
    }
}
