// Bridge: the minified kotlin.collections map helpers; q0(key, map) is MapsKt.getValue(map, key),
// which throws NoSuchElementException for a missing key.
package R7;

import java.util.Map;

public final class C_2 {
    public static Object q0(Object key, Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
