/*
 * Stores each SettingValue it receives into the state holder and returns Unit.
 */
package app.actions;

import W.U_2;

import app.flow.SettingValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements d8.c_2 {
    public final int caseIndex;
    public final U_2 state;

    public StateSetter(U_2 stateReadable, int i) {
        this.caseIndex = i;
        this.state = stateReadable;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        SettingValue value = (SettingValue) obj;
        // Every caseIndex, unknown ones included through default, performs the same setValue; an
        // argument that is not a SettingValue fails at the cast.
        switch (caseIndex) {
            case 0:
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(value);
                return Unit.INSTANCE;
            default:
                this.state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
