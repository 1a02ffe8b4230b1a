// Bridge: Compose's MutableState under a minified or invented name (the type compiled code keeps
// a state in); bridge.StateBridge implements every such name.
package W;

public interface b0_2 extends androidx.compose.runtime.MutableState<Object> {
}
