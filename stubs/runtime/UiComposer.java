// Bridge: Compose's Composer under an invented name (runtime.UiComposer): startGroup/endGroup,
// nextSlot/storeSlot (remembered value), keyHash (compound key hash); implemented by
// bridge.ComposerBridge.
package runtime;

import androidx.compose.runtime.CompositionLocalMap;
import bridge.BridgeLocal;

public interface UiComposer extends androidx.compose.runtime.Composer {
    void startGroup(int key);
    void endGroup(boolean isNode);
    boolean isSkipping();
    void skipGroup();
    Object nextSlot();
    void storeSlot(Object value);
    CompositionLocalMap currentLocals();
    Object consume(BridgeLocal<?, ?> local);
    int getKeyHash();
}
