// Bridge: Compose's Composer under an invented name (app.runtime.Composer); implemented by
// bridge.ComposerBridge.
package app.runtime;

import bridge.BridgeLocal;

public interface Composer extends androidx.compose.runtime.Composer {
    void end(boolean isNode);
    void endReplaceableGroup(boolean isNode);
    boolean isSkipping();
    Object consume(BridgeLocal<?, ?> local);
    @Override Composer startRestartGroup(int key);
    @Override ScopeUpdate endRestartGroup();
}
