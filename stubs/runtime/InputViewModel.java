// Bridge: Compose's MutableState under an invented name; bridge.StateBridge implements it.
package runtime;

public interface InputViewModel extends androidx.compose.runtime.MutableState<Object> {
}
