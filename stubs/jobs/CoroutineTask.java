// Bridge: the kotlinx.coroutines Job that launch returns, under an invented name (see AsyncUtils).
package jobs;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class CoroutineTask implements JobHandle {
    public final Job job;

    public CoroutineTask(Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
