// Bridge: kotlinx.coroutines' CoroutineScope under the minified type name that compiled code gives
// a view model's scope; L1.ViewModelKt.getViewModelScope hands one out.
package P1;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ViewScope implements CoroutineScope {
    private final CoroutineScope real;

    public ViewScope(CoroutineScope real) {
        this.real = real;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return real.getCoroutineContext();
    }
}
