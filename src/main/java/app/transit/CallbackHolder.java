/*
 * Wraps a target object and runs its callback on demand.
 */
package app.transit;

import app.callbacks.FunctionRef;
import app.screen.ScreenController;
import app.search.SearchController;
import app.selection.SelectionController;

public final class CallbackHolder {
    public final int callbackKind;
    public final Object callbackTarget;

    public CallbackHolder(M1.e_2 owner, Object obj, int i) {
        this.callbackKind = i;
        this.callbackTarget = obj;
    }

    public final void runCallback() {
        // The switch has only a default branch, so every callbackKind casts callbackTarget to
        // SelectionController and invokes its callback; any other target type throws
        // ClassCastException.
        switch (this.callbackKind) {
            default:
                ((SelectionController) this.callbackTarget).callback.invoke();
                break;
        }
    }
}
