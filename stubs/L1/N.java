// Bridge: androidx.lifecycle.ViewModel under a second minified name (the base class some view
// models declare).
package L1;

public abstract class N extends androidx.lifecycle.ViewModel {
}
