/*
 * Replays PendingCounter updates on the main thread when they are triggered elsewhere, so every
 * read and write of the counter's fields happens on one thread.
 */
package app.preload;

// Runs one step of a PendingCounter on the main thread; mode selects the step.
public final class DeferredAction implements Runnable {
    public final int mode;
    public final PendingCounter counter;

    public DeferredAction(PendingCounter pendingCounter, int i) {
        this.mode = i;
        this.counter = pendingCounter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            // Same as checkComplete: one load ended, and the callback fires only if pendingCount
            // drops to exactly zero after traversal has finished.
            case 0:
                PendingCounter pendingCounter = this.counter;
                int i = pendingCounter.pendingCount;
                int i2 = i - 1;
                pendingCounter.pendingCount = i2;
                if (i2 != 0 || !pendingCounter.finished) {
                    return;
                }
                pendingCounter.callback.onResult(pendingCounter.cachedCount != 0);
                return;
            // Same as onStart: counts a cached result, then closes its pending slot. This action
            // is posted to the main handler, so checkComplete applies the change directly.
            case 1:
                PendingCounter pendingCounter2 = this.counter;
                pendingCounter2.cachedCount++;
                pendingCounter2.checkComplete();
                return;
            // Same as the finishing step in startPreload: it marks traversal finished and reports
            // at once when nothing is pending.
            case 2:
                PendingCounter pendingCounter3 = this.counter;
                pendingCounter3.finished = true;
                if (pendingCounter3.pendingCount == 0) {
                    pendingCounter3.callback.onResult(pendingCounter3.cachedCount != 0);
                    return;
                }
                return;
            // Any other mode adds one pending load.
            default:
                this.counter.pendingCount++;
                return;
        }
    }
}
