// Bridge: androidx.lifecycle.ViewModel under an invented name (the base class view models declare).
package lifecycle;

public abstract class BaseViewModel extends androidx.lifecycle.ViewModel {
}
