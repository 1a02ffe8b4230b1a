/*
 * Diff-calculation state carrying the computed result as two lists, transport and stops, with
 * value equality over both.
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;

public final class DiffCalcResult implements DiffCalcState {
    public final List stops;
    public final ArrayList transport;

    /**
     * The constructor takes transport first and then stops, the reverse of the field declaration
     * order.
     */
    public DiffCalcResult(ArrayList transport, List stops) {
        this.transport = transport;
        this.stops = stops;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiffCalcResult)) {
            return false;
        }
        DiffCalcResult diffCalcResult = (DiffCalcResult) other;
        // Both lists must be equal element by element, in order, for two results to match.
        return this.transport.equals(diffCalcResult.transport) && this.stops.equals(diffCalcResult.stops);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as transport times 31 plus stops. For example, hashes 2 and 5 give
        // 2*31+5 = 67.
        return this.stops.hashCode() + (this.transport.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DiffCalcResult(transport=" + this.transport + ", stops=" + this.stops + ")";
    }
}
