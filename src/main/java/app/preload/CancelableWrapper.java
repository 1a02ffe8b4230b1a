/*
 * Adapts a LoadReference to Cancelable, so calling cancel forwards straight to the wrapped
 * reference.
 */
package app.preload;

import app.images.LoadReference;

public final class CancelableWrapper implements Cancelable {
    public final LoadReference delegate;

    public CancelableWrapper(LoadReference reference) {
        this.delegate = reference;
    }

    @Override // app.preload.Cancelable
    public final void cancel() {
        this.delegate.cancel();
    }
}
