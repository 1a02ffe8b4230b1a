/*
 * Receives a single boolean outcome, such as PendingCounter's any-cached flag.
 */
package app.preload;

public interface ResultCallback {
    void onResult(boolean z);
}
