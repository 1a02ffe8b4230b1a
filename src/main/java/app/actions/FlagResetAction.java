/*
 * Runs a supplied callback and then writes a fixed Boolean into a shared U_2 holder, with the
 * index choosing the value: index 0 writes false and every other index writes true.
 */
package app.actions;

import W.U_2;

public final class FlagResetAction implements d8.a_2 {
    public final int index;
    public final kotlin.jvm.functions.Function0 callback;
    public final U_2 state;

    public FlagResetAction(kotlin.jvm.functions.Function0 callback, U_2 state, int i) {
        this.index = i;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // The callback runs before the write, so if it reads the holder it still sees the old
            // value.
            case 0:
                this.callback.invoke();
                this.state.setValue(Boolean.FALSE);
                return Q7.w_2.a;
            default:
                this.callback.invoke();
                this.state.setValue(Boolean.TRUE);
                return Q7.w_2.a;
        }
    }
}
