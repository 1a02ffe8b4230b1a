// Bridge: Compose's State under a minified name (the type compiled code reads a state through);
// bridge.StateBridge implements it.
package W;

public interface J0_2 extends androidx.compose.runtime.State<Object> {
}
