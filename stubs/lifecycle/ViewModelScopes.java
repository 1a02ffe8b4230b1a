// Bridge: lifecycle-viewmodel-ktx's viewModelScope under an invented name (scopeOf).
package lifecycle;

import scope.ScopeHandle;

public final class ViewModelScopes {
    private ViewModelScopes() {}

    public static ScopeHandle scopeOf(androidx.lifecycle.ViewModel viewModel) {
        return new ScopeHandle(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
    }
}
