/*
 * Diff-calculation state for a failed calculation, holding the retry action. Equality, hash and
 * toString depend on that action alone.
 */
package app.screens;

public final class CalcError implements DiffCalcState {
    /**
     * Invoking it calls calculateDiff again with the same name and pair of entries.
     */
    public final StopPairAction onRetryClick;

    public CalcError(StopPairAction stopPairAction) {
        this.onRetryClick = stopPairAction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalcError)) {
            return false;
        }
        return this.onRetryClick.equals(((CalcError) other).onRetryClick);
    }

    @Override
    public final int hashCode() {
        return this.onRetryClick.hashCode();
    }

    @Override
    public final String toString() {
        return "CalcError(onRetryClick=" + this.onRetryClick + ")";
    }
}
