// Bridge: lifecycle-viewmodel-ktx's viewModelScope under invented names (scopeOf, scope).
package lifecycle;

import scope.ScopeHandle;

public final class ViewModelScopes {
    private ViewModelScopes() {}

    public static ScopeHandle scopeOf(androidx.lifecycle.ViewModel viewModel) {
        // Each call wraps the view model's single cached viewModelScope in a new ScopeHandle.
        return new ScopeHandle(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
    }

    public static ScopeHandle scope(androidx.lifecycle.ViewModel viewModel) {
        return scopeOf(viewModel);
    }
}
