// Bridge: an R8-outlined helper of the code tables in app/transit2 (two HashMap.put calls, each
// code mapped to its id).
package util;

import java.util.HashMap;

public final class RouteIdTable {
    public static void putPair(short id1, HashMap map, String code1, short id2, String code2) {
        map.put(code1, id1);
        map.put(code2, id2);
    }
}
