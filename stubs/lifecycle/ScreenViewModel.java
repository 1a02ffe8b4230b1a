// Bridge: androidx.lifecycle.ViewModel under a third invented name (the base class view models declare).
package lifecycle;

public abstract class ScreenViewModel extends androidx.lifecycle.ViewModel {
}
