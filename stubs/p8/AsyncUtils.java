// Bridge: kotlinx.coroutines' launch in R8's launch$default form (see p8.C_2.B) under an invented
// class name.
package p8;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class AsyncUtils {
    private AsyncUtils() {}

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return C_2.B(scope, context, start, block, mask);
    }
}
