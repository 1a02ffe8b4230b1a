// Bridge: Compose's CompositionScopedCoroutineScopeCanceller under a minified name: the remembered
// holder of rememberCoroutineScope's scope (field b), which cancels it when it leaves the
// composition.
package W;

import androidx.compose.runtime.RememberObserver;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class v_2 implements RememberObserver {
    public final CoroutineScope b;

    public v_2(CoroutineScope scope) {
        this.b = scope;
    }

    @Override public void onRemembered() {}

    @Override public void onForgotten() {
        CoroutineScopeKt.cancel(b, null);
    }

    @Override public void onAbandoned() {
        CoroutineScopeKt.cancel(b, null);
    }
}
