/*
 * Cancelable whose cancel does nothing, for work that needs no cleanup.
 */
package app.preload;

public final class EmptyCancelable implements Cancelable {
    @Override // app.preload.Cancelable
    public final void cancel() {
    }
}
