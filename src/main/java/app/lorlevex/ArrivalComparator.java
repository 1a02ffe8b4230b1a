/*
 * Compares two Arrival objects by passing their arrivesInMinutes values to y0.c_2.z and returning
 * its result. Arguments of any other type fail the casts with ClassCastException.
 */
package app.lorlevex;

import java.util.Comparator;

/**
 * Orders arrivals by their minutes until arrival.
 */
public final class ArrivalComparator implements Comparator
{
    @Override
    public final int compare(Object left, Object right)
    {
        int arrival = ((Arrival) left).arrivesInMinutes;
        int other = ((Arrival) right).arrivesInMinutes;
        return y0.c_2.z(arrival, other);
    }
}
