// Bridge: androidx.lifecycle.ViewModel under a second minified name (the base class the view
// models declare; it is also a lifecycle.BaseViewModel, the name another dialect gives it).
package L1;

public abstract class N extends lifecycle.BaseViewModel {
}
