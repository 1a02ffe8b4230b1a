/*
 * Builds, at class initialization, a four-key map from tram route codes to Short ids through two
 * RouteIdTable.putPair calls, then publishes it as map.
 */
package app.transit2;

import util.RouteIdTable;

import java.util.HashMap;

// Tram route codes mapped to their numeric ids.
public abstract class TramRouteIds {
   public static final HashMap<String, Short> map;

   static {
      HashMap var0 = new HashMap(4);
      RouteIdTable.putPair((short)100, var0, "39-Tr1", (short)101, "39-Tr2");
      RouteIdTable.putPair((short)110, var0, "43-Tr1", (short)111, "43-Tr2");
      map = var0;
   }
}
