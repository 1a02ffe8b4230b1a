// Bridge: Kotlin's Pair under an invented name, as compiled code reads it (the fields first and
// second); a Kotlin Pair is handed to such code as new ValuePair(pair.first, pair.second).
package base;

public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValuePair && java.util.Objects.equals(first, ((ValuePair) other).first)
                && java.util.Objects.equals(second, ((ValuePair) other).second);
    }

    @Override
    public int hashCode() {
        // Objects.hash here is 961 above Kotlin Pair.hashCode for equal values.
        return java.util.Objects.hash(first, second);
    }
}
