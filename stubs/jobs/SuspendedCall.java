// Bridge: a kotlinx.coroutines CancellableContinuation as compiled code resumes it (isActive,
// resumeWith with the value itself), under an invented name.
package jobs;

import kotlinx.coroutines.CancellableContinuation;

public final class SuspendedCall {
    private final CancellableContinuation<Object> real;

    @SuppressWarnings("unchecked")
    public SuspendedCall(CancellableContinuation<?> real) {
        this.real = (CancellableContinuation<Object>) real;
    }

    public boolean isActive() {
        return real.isActive();
    }

    public void resumeWith(Object value) {
        real.resumeWith(value);
    }
}
