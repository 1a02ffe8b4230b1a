/*
 * Wraps the loaded arrivals list as a stop-screen state. Equality, hashing and toString all go to
 * that list, so two instances holding equal lists compare equal.
 */
package app.lorlevex;

import java.util.ArrayList;

/**
 * UI state of the stop screen once arrivals are loaded.
 */
public final class ArrivalsState implements StopUiState
{
    public final ArrayList arrivals;

    public ArrivalsState(ArrayList arrivals)
    {
        this.arrivals = arrivals;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrivalsState)) {
            return false;
        }
        ArrivalsState other = (ArrivalsState) obj;
        // If the arrivals list is null, equals and hashCode throw NullPointerException.
        if (!arrivals.equals(other.arrivals)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return arrivals.hashCode();
    }

    @Override
    public final String toString()
    {
        return "Data(arrivals=" + arrivals + ")";
    }
}
