// Bridge: androidx.core's SoftwareKeyboardControllerCompat (API 30 form) that
// WindowInsetsControllerCompat builds for a view; compiled code only sets its view. The real
// controller builds its own.
package insets;

import android.view.View;

public final class ViewCallback {
    public View target;

    public ViewCallback(View view, int apiLevel) {
        this.target = view;
    }
}
