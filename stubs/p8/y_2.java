// Bridge: CoroutineExceptionHandler's context key under a minified name (b), wrapping the real
// key, as compiled exception handlers pass it to their base class (U7.a_2).
package p8;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class y_2 {
    public static final y_2 b = new y_2(CoroutineExceptionHandler.Key);

    public final CoroutineContext.Key<?> key;

    private y_2(CoroutineContext.Key<?> key) {
        this.key = key;
    }
}
