// Bridge: Compose's Composer under an invented name (W.Composer) with invented member names;
// implemented by bridge.ComposerBridge.
package W;

import bridge.BridgeLocal;

public interface Composer extends androidx.compose.runtime.Composer {
    boolean canSkip();
    void skipToEnd();
    void beginDefaults();
    boolean defaultsInvalid();
    void endReplaceGroup(boolean isNode);
    Object consume(BridgeLocal<?, ?> local);
    @Override Composer startRestartGroup(int key);
    @Override ScopeUpdate endRestartGroup();
}
