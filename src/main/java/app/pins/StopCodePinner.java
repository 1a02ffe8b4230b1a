package app.pins;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import app.timetable.model.CityId;
import app.timetable.model.SortKey;

/**
 * Coroutine body that adds newValue, wrapped in a SortKey, to the city's set of pinned stops at
 * STOP_PINS.
 */
public final class StopCodePinner extends W7.i implements d8.e_2 {
    public final String city;
    public final short newValue;
    public Object L$0;

    public StopCodePinner(String city, short newValue, U7.d_2 continuation2) {
        super(2, continuation2);
        this.city = city;
        this.newValue = newValue;
    }

    @Override
    public final U7.d_2 create(Object obj, U7.d_2 continuation2) {
        StopCodePinner pinner = new StopCodePinner(city, newValue, continuation2);
        pinner.L$0 = obj;
        return pinner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once on a fresh copy bound to the storage session and returns unit.
        StopCodePinner pinner = (StopCodePinner) create((F1.b_2) obj, (U7.d_2) obj2);
        Q7.w_2 unit = Q7.w_2.a;
        pinner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        F1.b_2 prefs = (F1.b_2) L$0;

        String json = (String) prefs.c(PinKeys.STOP_PINS);

        Map pinsMap;
        if (json != null) {
            F8.b_2 jsonFormat = F8.b_2.d;

            CityId.Companion companion = CityId.Companion;
            A8.a_2 keySerializer = companion.serializer();

            SortKey.Companion sortKeyCompanion = SortKey.Companion;
            A8.a_2 sortKeySerializer = sortKeyCompanion.serializer();
            E8.d_2 setSerializer = new E8.d_2(sortKeySerializer, 2);

            E8.F_2 mapSerializer =
                    new E8.F_2(keySerializer, setSerializer, 1);

            Object decoded = jsonFormat.a(mapSerializer, json);

            Map map = (Map) decoded;
            // A missing key or a decoded null both fall back to the shared empty map.
            pinsMap = map != null ? map : R7.w_2.b;
        } else {
            pinsMap = R7.w_2.b;
        }

        CityId cityId = new CityId(city);
        Collection stops = (Set) pinsMap.get(cityId);
        if (stops == null) {
            // A city with no pins yet starts from the shared empty set.
            stops = R7.x_2.b;
        }
        // Copied into a HashSet because the decoded set and the shared empty set must not be
        // changed.
        HashSet stopSet = new HashSet<>(stops);

        SortKey sortKey = new SortKey(newValue);
        // Duplicates are detected with SortKey equals and hashCode.
        boolean added = stopSet.add(sortKey);
        if (!added) {
            String message = "Stop=" + newValue + " already pinned!";
            // Pinning the same stop twice throws, and in that case nothing is written.
            throw new IllegalStateException(message);
        }

        Map mutableMap = new HashMap<>(pinsMap);
        // Copied into a HashMap so the decoded map is never changed; only this city's set is
        // replaced.
        mutableMap.put(cityId, stopSet);

        F8.b_2 jsonFormat2 = F8.b_2.d;

        CityId.Companion companion2 = CityId.Companion;
        A8.a_2 keySerializer2 = companion2.serializer();

        SortKey.Companion sortKeyCompanion2 = SortKey.Companion;
        A8.a_2 sortKeySerializer2 = sortKeyCompanion2.serializer();
        E8.d_2 setSerializer2 = new E8.d_2(sortKeySerializer2, 2);

        E8.F_2 mapSerializer2 =
                new E8.F_2(
                        J4.g_2.r(keySerializer2),
                        J4.g_2.r(setSerializer2),
                        0
                );

        String encoded = jsonFormat2.b(mapSerializer2, mutableMap);
        prefs.d(PinKeys.STOP_PINS, encoded);

        return Q7.w_2.a;
    }
}
