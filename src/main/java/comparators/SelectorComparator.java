/*
 * Orders objects by a list of key selectors. It compares the keys each selector returns, in order,
 * and stops at the first pair that differs, so later selectors only break ties.
 */
package comparators;

import functions.UnaryFunction;

import ordering.Comparisons;

import java.util.Comparator;

public final class SelectorComparator implements Comparator {
    public final UnaryFunction[] selectors;

    public SelectorComparator(UnaryFunction[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object first, Object second) {
        UnaryFunction[] selectors = this.selectors;
        int result = 0;
        for (UnaryFunction selector : selectors) {
            result = Comparisons.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
            // With an empty selector array the loop never runs, and every pair compares equal (0).
            if (result != 0) {
                break;
            }
        }
        return result;
    }
}
