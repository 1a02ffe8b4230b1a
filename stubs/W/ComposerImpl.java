// Bridge: Compose's ComposerImpl under an invented name; end(isNode) closes a group or a node.
// Implemented by bridge.ComposerBridge.
package W;

public interface ComposerImpl extends androidx.compose.runtime.Composer {
    void end(boolean isNode);
}
