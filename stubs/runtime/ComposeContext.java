// Bridge: Compose's Composer under an invented name (runtime.ComposeContext): startGroup/endGroup,
// readLocal (consume), skipRest (skipToGroupEnd); implemented by bridge.ComposerBridge.
package runtime;

public interface ComposeContext extends androidx.compose.runtime.Composer {
    void startGroup(int key);
    void endGroup(boolean isNode);
    boolean isSkipping();
    void skipRest();
    Object readLocal(Object local);
}
