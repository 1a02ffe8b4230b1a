/*
 * Handles a one-argument callback for a stop name. When the name is non-null, it calls a() on the
 * current n4_2 value held in the q4_2 repository, launches a RefreshSuspendLambda on the given
 * scope, then clears the pending U_2 holder.
 */
package app.actions;

import S.n4_2;

import S.q4_2;

import W.U_2;

public final class StopSelectionHandler implements d8.c_2 {
    public final q4_2 repository;
    public final u8.c_2 scope;
    public final U_2 pendingState;
    public final String stopName;

    public StopSelectionHandler(String stopName, q4_2 repository, u8.c_2 scope, U_2 pendingState) {
        this.stopName = stopName;
        this.repository = repository;
        this.scope = scope;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke(Object arg) {
        Object effectScope = arg;
        String str = this.stopName;
        if (str != null) {
            q4_2 snackbarState = this.repository;
            n4_2 current = (n4_2) snackbarState.b.getValue();
            if (current != null) {
                current.a();
            }
            p8.C_2.B(this.scope, null, 0, new RefreshSuspendLambda(snackbarState, str), 3);
            this.pendingState.setValue(null);
        }
        // A new NoOpCallback is returned on every call, including when stopName is null and
        // nothing else happens.
        return new NoOpCallback();
    }
}
