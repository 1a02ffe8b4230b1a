// Bridge: Compose's RememberObserver under a minified name (a class that declares only
// onRemembered gets the other two as no-ops).
package W;

public interface Callback extends androidx.compose.runtime.RememberObserver {
    @Override
    default void onForgotten() {
    }

    @Override
    default void onAbandoned() {
    }
}
