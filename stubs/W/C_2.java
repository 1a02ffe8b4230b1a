// Bridge: Compose's DisposableEffectResult under a minified name (a is dispose), which compiled
// DisposableEffect bodies return.
package W;

public interface C_2 extends androidx.compose.runtime.DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
