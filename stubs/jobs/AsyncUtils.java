// Bridge: kotlinx.coroutines' launch in R8's launch$default form (see p8.C_2.B) under an invented
// name, its Job as a CoroutineTask.
package jobs;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AsyncUtils {
    private AsyncUtils() {}

    public static CoroutineTask launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return new CoroutineTask(p8.C_2.B(scope, context, start, block, mask));
    }
}
