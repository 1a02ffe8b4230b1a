// Bridge: a coroutine context's Job as compiled code uses it (p8.C_2.s): invokeOnCompletion with a
// compiled handler (a Function1 of the cause).
package p8;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class JobRef {
    public final Job job;

    public JobRef(Job job) {
        this.job = job;
    }

    @SuppressWarnings("unchecked")
    public kotlinx.coroutines.DisposableHandle invokeOnCompletion(Function1 handler) {
        return job.invokeOnCompletion(cause -> {
            handler.invoke(cause);
            return kotlin.Unit.INSTANCE;
        });
    }
}
