// Bridge: the minified kotlin.collections.EmptyList; b_3 is its INSTANCE (emptyList()).
package R7;

import java.util.List;

public final class v_2 {
    public static final List b_3 = kotlin.collections.CollectionsKt.emptyList();
}
