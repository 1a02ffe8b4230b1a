// Bridge: kotlin.comparisons.compareValues (nulls first, else compareTo) under an invented name.
package comparisons;

public final class Comparisons {
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
