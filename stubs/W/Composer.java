// Bridge: Compose's Composer under an invented name (W.Composer) with invented member names;
// implemented by bridge.ComposerBridge. It extends the other names that code holding a W.Composer
// passes it on as (runtime.Composer, app.runtime.Composer).
package W;

import bridge.BridgeLocal;

public interface Composer extends runtime.Composer, app.runtime.Composer {
    boolean canSkip();
    void skipToEnd();
    void beginDefaults();
    boolean defaultsInvalid();
    void endReplaceGroup(boolean isNode);
    Object consume(BridgeLocal<?, ?> local);
    @Override Composer startRestartGroup(int key);
    @Override ScopeUpdate endRestartGroup();
}
