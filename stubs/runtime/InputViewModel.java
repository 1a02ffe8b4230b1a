// Bridge: Compose's MutableState under an invented name (raw, so compiled code may cast a typed
// state to it); bridge.StateBridge implements it.
package runtime;

@SuppressWarnings("rawtypes")
public interface InputViewModel extends androidx.compose.runtime.MutableState {
}
