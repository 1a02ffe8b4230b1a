// Bridge: androidx.core's WindowInsetsControllerCompat (its Impl base under an invented name),
// with the two appearance setters compiled code calls; insets.InsetsControllerApi35/30/26 and
// insets.InsetsControllerLegacy are its per-API-level implementations, which the real
// WindowInsetsControllerCompat chooses itself.
package insetsbase;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class InsetsController {
    private final WindowInsetsControllerCompat real;

    protected InsetsController(Window window) {
        real = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    public final void setLightStatusBars(boolean light) {
        real.setAppearanceLightStatusBars(light);
    }

    public final void setLightNavigationBars(boolean light) {
        real.setAppearanceLightNavigationBars(light);
    }
}
