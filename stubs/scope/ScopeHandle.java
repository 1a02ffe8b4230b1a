// Bridge: kotlinx.coroutines' CoroutineScope under the invented type name compiled code gives a
// view model's scope (lifecycle.ViewModelScopes.scopeOf hands one out).
package scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeHandle implements CoroutineScope {
    private final CoroutineScope real;

    public ScopeHandle(CoroutineScope real) {
        this.real = real;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return real.getCoroutineContext();
    }
}
