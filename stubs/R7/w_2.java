// Bridge: the minified kotlin.collections.EmptyMap; b is its INSTANCE (emptyMap()).
package R7;

import java.util.Map;

public final class w_2 {
    public static final Map b = kotlin.collections.MapsKt.emptyMap();
}
