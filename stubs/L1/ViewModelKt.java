// Bridge: lifecycle-viewmodel-ktx's viewModelScope under a minified class name.
package L1;

import P1.ViewScope;

public final class ViewModelKt {
    private ViewModelKt() {}

    public static ViewScope getViewModelScope(androidx.lifecycle.ViewModel viewModel) {
        // Each call makes a new wrapper, so two calls never give the same object.
        return new ViewScope(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
    }
}
