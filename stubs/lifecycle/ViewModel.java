// Bridge: androidx.lifecycle.ViewModel under another invented name (the base class view models declare).
package lifecycle;

public abstract class ViewModel extends androidx.lifecycle.ViewModel {
}
