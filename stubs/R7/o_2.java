// Bridge: the minified kotlin.collections list builders; T(array) is listOf(vararg elements).
package R7;

import java.util.List;

public final class o_2 {
    public static List T(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
