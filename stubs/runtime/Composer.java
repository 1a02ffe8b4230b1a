// Bridge: Compose's Composer under an invented package, called both under its minified member
// names (as W.o_2) and under invented readable ones; implemented by bridge.ComposerBridge.
package runtime;

import bridge.BridgeLocal;

public interface Composer extends W.o_2 {
    boolean changedBoolean(boolean value);
    boolean changedFloat(float value);
    boolean changedLong(long value);
    void end(boolean isNode);
    void endGroup(boolean isNode);
    boolean isSkipping();
    Object consume(BridgeLocal<?, ?> local);
    @Override Composer S(int key);
    @Override Composer startRestartGroup(int key);
    @Override ScopeUpdate endRestartGroup();
}
