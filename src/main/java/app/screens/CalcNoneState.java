/*
 * Two field-less DiffCalcState instances, hidden and idle, which can be told apart only by
 * identity.
 */
package app.screens;

public final class CalcNoneState implements DiffCalcState {
    public static final CalcNoneState hidden = new CalcNoneState();
    public static final CalcNoneState idle = new CalcNoneState();
}
