// Bridge: Compose's State under an invented name (rememberUpdatedState's result); bridge.StateBridge
// implements it.
package runtime;

public interface StateReadable extends androidx.compose.runtime.State<Object> {
}
