/*
 * Keeps a HolderState, built from the given length, in observable state that uses the default
 * equality policy.
 */
package app.state3;

import runtime.ComposeUpdaters;
import runtime.EqualityPolicies;
import runtime.InputViewModel;

import ui.UiContext;

public final class StateHolder implements StateProvider {
    public final InputViewModel state;

    public StateHolder(int length, UiContext context) {
        super();
        this.state = ComposeUpdaters.createState(new HolderState(length), EqualityPolicies.defaultPolicy);
    }
}
