// Bridge: androidx.lifecycle.ViewModel under a minified name (the base class the view models
// declare).
package L1;

public abstract class ViewModel extends androidx.lifecycle.ViewModel {
}
