// Bridge: kotlin.comparisons.compareValues for two longs under an invented name.
package compare;

public final class Comparisons {
    private Comparisons() {}

    public static int compareLongs(long a, long b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
