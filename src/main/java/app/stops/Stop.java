/*
 * Immutable value that bundles a stop row's UI state with its click and long-click actions.
 * Equality, hash and text form cover exactly these three fields, so two Stops match only when all
 * three parts are equal.
 */
package app.stops;

import app.arrivals.StopUiState;
import app.route.StopClickAction;

public final class Stop {
    public final StopUiState uiState;
    public final StopClickAction onClick;
    public final StopLongClickAction onLongClick;

    public Stop(StopUiState uiState, StopClickAction onClick, StopLongClickAction onLongClick) {
        super();
        this.uiState = uiState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Stop)) {
            return false;
        } else {
            Stop that = (Stop)other;
            // All three fields are dereferenced without checks here and in hashCode, so each must
            // be non-null.
            if (!this.uiState.equals(that.uiState)) {
                return false;
            } else if (!this.onClick.equals(that.onClick)) {
                return false;
            } else {
                return this.onLongClick.equals(that.onLongClick);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-based combination: with part hashes 1, 2 and 3 the result is
        // (1*31+2)*31+3 = 1026.
        return (this.uiState.hashCode() * 31 + this.onClick.hashCode()) * 31 + this.onLongClick.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Stop(stopUiState=");
        builder.append(this.uiState);
        builder.append(", onClick=");
        builder.append(this.onClick);
        builder.append(", onLongClick=");
        builder.append(this.onLongClick);
        builder.append(")");
        return builder.toString();
    }
}
