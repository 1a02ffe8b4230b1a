/*
 * Counts image loads on the main thread, hopping there through DeferredAction when a callback
 * arrives on another thread. onStart records a cached result and closes a pending slot, while
 * onError and onSuccess only close one. The callback receives whether any cached result was
 * counted.
 */
package app.preload;

import android.graphics.drawable.PictureDrawable;

import app.images.CachedImage;
import app.images.ImageCallback;
import app.threads.ThreadUtils;

// Tracks outstanding loads and reports once all are done and traversal has finished.
public final class PendingCounter extends ImageCallback {
    public final ResultCallback callback;
    /**
     * Incremented once per onStart; a non-zero value makes the reported result true.
     */
    public int cachedCount;
    public boolean finished;
    public int pendingCount;

    public PendingCounter(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // app.images.ImageCallback
    public final void onStart() {
        if (ThreadUtils.isMainThread()) {
            this.cachedCount++;
            checkComplete();
        } else {
            ThreadUtils.mainHandler.post(new DeferredAction(this, 1));
        }
    }

    @Override // app.images.ImageCallback
    public final void onError(CachedImage image) {
        checkComplete();
    }

    @Override // app.images.ImageCallback
    public final void onSuccess(PictureDrawable pictureDrawable) {
        checkComplete();
    }

    /**
     * Reports only when the decrement lands on exactly zero with finished already set. If loads
     * end before traversal does, the finishing step in startPreload reports instead.
     */
    public final void checkComplete() {
        if (ThreadUtils.isMainThread()) {
            int i = this.pendingCount - 1;
            this.pendingCount = i;
            if (i != 0 || !this.finished) {
                return;
            }
            this.callback.onResult(this.cachedCount != 0);
            return;
        }
        ThreadUtils.mainHandler.post(new DeferredAction(this, 0));
    }
}
