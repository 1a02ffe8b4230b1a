// Bridge: lifecycle-viewmodel-ktx's viewModelScope under a minified name (i).
package L1;

import kotlinx.coroutines.CoroutineScope;

public final class H_2 {
    private H_2() {}

    public static CoroutineScope i(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}
