/*
 * Compares two Comparable values in natural or reversed order, chosen by the order field: 0 gives
 * natural order and any other value gives reversed. Two shared instances cover both modes, and
 * reversed() returns the other instance rather than creating a new one.
 */
package comparators;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator NATURAL_ORDER = new NaturalOrderComparator(0);
    public static final NaturalOrderComparator REVERSE_ORDER = new NaturalOrderComparator(1);
    public final int order;

    public NaturalOrderComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.order) {
            case 0:
                return ((Comparable) first).compareTo((Comparable) second);
            default:
                Comparable firstValue = (Comparable) first;
                // The arguments are swapped, so compare(1, 2) returns a positive number and larger
                // values sort first.
                return ((Comparable) second).compareTo(firstValue);
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.order) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }
}
