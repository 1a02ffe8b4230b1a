/*
 * Builds, when the class is first initialized, a lookup from bus route code strings to Short ids
 * and publishes it as map. A local HashMap is handed to RouteIdTable.putPair two codes and two ids
 * per call, then gets one direct put, and only after that is it assigned to map.
 */
package app.transit2;

import util.RouteIdTable;

import java.util.HashMap;

// Bus route codes mapped to their numeric ids.
public abstract class BusRouteIds {
   /**
    * final fixes the reference, not the contents; get returns null for a code not in the table,
    * and codes match only as exact strings.
    */
   public static final HashMap<String, Short> map;

   static {
      // 60 is only a starting size: HashMap rounds it to 64 slots with a resize threshold of 48 at
      // the default 0.75 load factor, so the 61 codes passed below make it grow once.
      HashMap var0 = new HashMap(60);
      // Within a route, "r1" sits beside an id ending in 0 and "r2" beside the next one; these
      // groups step by ten in list order, so "25r1" gets 330 right after "23r2" at 321.
      RouteIdTable.putPair((short)100, var0, "1r1", (short)101, "1r2");
      RouteIdTable.putPair((short)110, var0, "2r1", (short)111, "2r2");
      RouteIdTable.putPair((short)120, var0, "3r1", (short)121, "3r2");
      RouteIdTable.putPair((short)130, var0, "4r1", (short)131, "4r2");
      RouteIdTable.putPair((short)140, var0, "5r1", (short)141, "5r2");
      RouteIdTable.putPair((short)150, var0, "6r1", (short)151, "6r2");
      RouteIdTable.putPair((short)160, var0, "7r1", (short)161, "7r2");
      RouteIdTable.putPair((short)170, var0, "8r1", (short)171, "8r2");
      RouteIdTable.putPair((short)180, var0, "9r1", (short)181, "9r2");
      RouteIdTable.putPair((short)190, var0, "10r1", (short)191, "10r2");
      // Calls take the next two codes in sequence, so one call can span two routes: "11" has a
      // single code at 200 and "12r1" follows at 210.
      RouteIdTable.putPair((short)200, var0, "11", (short)210, "12r1");
      RouteIdTable.putPair((short)211, var0, "12r2", (short)220, "13r1");
      RouteIdTable.putPair((short)221, var0, "13r2", (short)230, "14r1");
      RouteIdTable.putPair((short)231, var0, "14r2", (short)240, "15r1");
      RouteIdTable.putPair((short)241, var0, "15r2", (short)250, "16r1");
      RouteIdTable.putPair((short)251, var0, "16r2", (short)260, "17");
      RouteIdTable.putPair((short)270, var0, "18r1", (short)271, "18r2");
      RouteIdTable.putPair((short)280, var0, "19r1", (short)281, "19r2");
      RouteIdTable.putPair((short)290, var0, "20r1", (short)291, "20r2");
      RouteIdTable.putPair((short)300, var0, "21r1", (short)301, "21r2");
      RouteIdTable.putPair((short)310, var0, "22", (short)320, "23r1");
      RouteIdTable.putPair((short)321, var0, "23r2", (short)330, "25r1");
      RouteIdTable.putPair((short)331, var0, "25r2", (short)340, "26r1");
      RouteIdTable.putPair((short)341, var0, "26r2", (short)350, "27r1");
      RouteIdTable.putPair((short)351, var0, "27r2", (short)360, "28r1");
      RouteIdTable.putPair((short)361, var0, "28r2", (short)370, "29r1");
      RouteIdTable.putPair((short)371, var0, "29r2", (short)380, "380");
      RouteIdTable.putPair((short)381, var0, "381", (short)390, "31r1");
      RouteIdTable.putPair((short)391, var0, "31r2", (short)400, "32r1");
      RouteIdTable.putPair((short)401, var0, "32r2", (short)410, "410");
      // After 30 two-code calls the 61st code is left over, so it goes in with a plain put.
      var0.put("411", (short)411);
      map = var0;
   }
}
