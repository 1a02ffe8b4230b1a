// Bridge: kotlinx.coroutines' CoroutineExceptionHandler under a minified name, its
// handleException(context, exception) as compiled code writes it: h(exception).
package p8;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface z_2 extends CoroutineExceptionHandler {
    void h(Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        h(exception);
    }
}
