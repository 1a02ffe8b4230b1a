// Bridge: Compose's State under another minified name (the type compiled code reads a state
// through); bridge.StateBridge and bridge.ReadStateBridge implement it.
package W;

public interface A_2 extends androidx.compose.runtime.State<Object> {
}
