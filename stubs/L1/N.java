// Bridge: androidx.lifecycle.ViewModel under another minified name (the theme screen's view model
// declares it).
package L1;

public abstract class N extends androidx.lifecycle.ViewModel {
}
