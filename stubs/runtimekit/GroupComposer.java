// Bridge: Compose's Composer under an invented name (runtimekit.GroupComposer); implemented by
// bridge.ComposerBridge.
package runtimekit;

import androidx.compose.runtime.CompositionLocalMap;
import bridge.BridgeLocal;

public interface GroupComposer extends androidx.compose.runtime.Composer {
    boolean changedFlag(boolean value);
    CompositionLocalMap currentLocals();
    boolean defaultsInvalid();
    void endGroup(boolean isNode);
    boolean isSkipping();
    Object consume(BridgeLocal<?, ?> local);
    @Override GroupComposer startRestartGroup(int key);
    @Override app.runtime.ScopeUpdate endRestartGroup();
}
