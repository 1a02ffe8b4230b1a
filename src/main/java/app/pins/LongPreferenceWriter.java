package app.pins;

import java.util.HashMap;
import java.util.Map;
import app.timetable.model.CityId;

/**
 * Coroutine body that stores newValue under city in the JSON map of CityId to Long kept at
 * DATA_VERSION_MILLIS, leaving other cities' entries as they were.
 */
public final class LongPreferenceWriter extends W7.i implements d8.e_2 {

    public final String city;
    public final long newValue;
    public Object L$0;

    public LongPreferenceWriter(String city, long newValue, U7.d_2 continuation) {
        super(2, continuation);
        this.city = city;
        this.newValue = newValue;
    }

    @Override
    public final U7.d_2 create(Object obj, U7.d_2 continuation) {
        LongPreferenceWriter writer = new LongPreferenceWriter(city, newValue, continuation);
        writer.L$0 = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once on a fresh copy bound to the storage session and returns unit.
        LongPreferenceWriter writer = (LongPreferenceWriter) create((F1.b_2) obj, (U7.d_2) obj2);
        Q7.w_2 unit = Q7.w_2.a;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        F1.b_2 prefs = (F1.b_2) this.L$0;
        F1.e_2 key = SlotStorageKeys.DATA_VERSION_MILLIS;

        String json = (String) prefs.c(key);
        Map map;
        if (json != null) {
            F8.b_2 jsonRef = F8.b_2.d;

            A8.a_2 serializer = CityId.Companion.serializer();
            E8.P longSerializer = E8.P.a;
            E8.F_2 mapSerializer = new E8.F_2(serializer, longSerializer, 1);
            Object decoded = jsonRef.a(J4.g_2.r(mapSerializer), json);

            // A missing key or a decoded null both fall back to the shared empty map.
            Map map2 = decoded != null ? (Map) decoded : null;
            map = map2 != null ? map2 : R7.w_2.b;
        } else {
            map = R7.w_2.b;
        }

        // Copied into a HashMap so the put never touches the decoded or shared empty map; an
        // existing entry for the city is overwritten.
        Map mutableMap = new HashMap<>(map);

        mutableMap.put(new CityId(city), Long.valueOf(newValue));

        F8.b_2 jsonRef2 = F8.b_2.d;

        A8.a_2 serializer2 = CityId.Companion.serializer();
        E8.P longSerializer2 = E8.P.a;
        E8.F_2 mapSerializer2 = new E8.F_2(
                J4.g_2.r(serializer2),
                J4.g_2.r(longSerializer2),
                0
        );

        String encoded = jsonRef2.b(mapSerializer2, mutableMap);
        prefs.d(key, encoded);

        return Q7.w_2.a;
    }
}
