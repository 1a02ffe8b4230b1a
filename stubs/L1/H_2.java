// Bridge: lifecycle-viewmodel-ktx's viewModelScope under a second minified class name (i), the
// scope typed as P1.a_2.
package L1;

public final class H_2 {
    private H_2() {}

    public static P1.a_2 i(androidx.lifecycle.ViewModel viewModel) {
        // Each call wraps the scope anew, so two calls never give the same object.
        return new P1.a_2(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
    }
}
