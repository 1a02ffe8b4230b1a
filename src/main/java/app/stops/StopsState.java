/*
 * Immutable pair of lists for the stops screen: the pinned Stop rows and a StopGroup for every
 * route. Equality and hash compare both lists element by element. A rebuilt state with the same
 * content therefore counts as equal to the previous one.
 */
package app.stops;

import java.util.ArrayList;

public final class StopsState {

    public final ArrayList pinnedStops;
    public final ArrayList allStops;

    public StopsState(ArrayList pinnedStops, ArrayList allStops) {
        super();
        this.pinnedStops = pinnedStops;
        this.allStops = allStops;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StopsState)) {
            return false;
        } else {
            StopsState that = (StopsState)other;
            if (!this.pinnedStops.equals(that.pinnedStops)) {
                return false;
            } else {
                return this.allStops.equals(that.allStops);
            }
        }
    }

    @Override
    public int hashCode() {
        // With list hashes 2 and 5 the result is 2*31+5 = 67.
        return this.pinnedStops.hashCode() * 31 + this.allStops.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StopsState(pinnedStops=");
        builder.append(this.pinnedStops);
        builder.append(", allStops=");
        builder.append(this.allStops);
        builder.append(")");
        return builder.toString();
    }
}
