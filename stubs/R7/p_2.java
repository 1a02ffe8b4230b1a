// Bridge: Kotlin's collectionSizeOrDefault under a minified name (Y).
package R7;

public final class p_2 {
    private p_2() {}

    public static int Y(Iterable<?> iterable, int fallback) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : fallback;
    }
}
