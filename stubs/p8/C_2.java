// Bridge: the minified kotlinx.coroutines builders; B(scope, context, start, block, mask) is
// launch$default (mask bit 1: default context, bit 2: default start) and G(block) is runBlocking
// with the default context. B's job is handed out as a bridge.JobBridge (p8.y0_2); g(scope, block)
// is async with the defaults, its Deferred a bridge.DeferredBridge (p8.G_2); s(context) is the
// context's Job (Job.getJob, as p8.JobRef).
package p8;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class C_2 {
    public static y0_2 B(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        CoroutineStart startMode = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return new bridge.JobBridge(BuildersKt.launch(scope, context, startMode, block));
    }

    public static G_2 g(CoroutineScope scope, Function2 block) {
        return new bridge.DeferredBridge(BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
    }

    public static JobRef s(CoroutineContext context) {
        return new JobRef(kotlinx.coroutines.JobKt.getJob(context));
    }

    public static Object G(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // The interrupt flag is set again and the exception rethrown unchecked, while Kotlin
            // callers of runBlocking get the InterruptedException itself.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }
}
