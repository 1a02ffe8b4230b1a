// Bridge: kotlinx.coroutines' CoroutineScope under a second minified type name (a view model's
// scope as L1.H_2.i hands it out).
package P1;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class a_2 implements CoroutineScope {
    private final CoroutineScope real;

    public a_2(CoroutineScope real) {
        this.real = real;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return real.getCoroutineContext();
    }
}
