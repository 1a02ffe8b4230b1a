// Bridge: the minified kotlin.collections map helpers; q0(key, map) is MapsKt.getValue(map, key),
// which throws NoSuchElementException for a missing key; r0(size) is the capacity a LinkedHashMap
// for that many entries is made with (MapsKt.mapCapacity).
package R7;

import java.util.Map;

public final class C_2 {
    public static Object q0(Object key, Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    public static int r0(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }
}
