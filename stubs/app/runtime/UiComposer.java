// Bridge: Compose's Composer under an invented name (app.runtime.UiComposer); implemented by
// bridge.ComposerBridge.
package app.runtime;

import androidx.compose.runtime.CompositionLocalMap;

public interface UiComposer extends androidx.compose.runtime.Composer {
    void startGroup(int key);
    void endGroup(boolean isNode);
    boolean isSkipping();
    void skipGroup();
    void reuseNode();
    CompositionLocalMap currentLocals();
    boolean isInserting();
    int getKeyHash();
}
