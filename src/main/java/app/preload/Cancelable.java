/*
 * Declares a single operation that stops work already started.
 */
package app.preload;

public interface Cancelable {
    void cancel();
}
