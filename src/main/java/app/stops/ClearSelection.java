/*
 * A stateless shared SelectionState instance that callers store to reset a selection.
 */
package app.stops;

public final class ClearSelection implements SelectionState {
    public static final ClearSelection instance = new ClearSelection();
}
