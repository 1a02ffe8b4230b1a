// Bridge: a kotlinx.coroutines Job as compiled code holds it (cancel), under an invented name.
package jobs;

import java.util.concurrent.CancellationException;

public interface JobHandle {
    void cancel(CancellationException cause);
}
