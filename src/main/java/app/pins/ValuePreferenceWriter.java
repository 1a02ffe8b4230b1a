package app.pins;

import app.coroutines.CityDayShiftsMetadata;
import java.util.HashMap;
import java.util.Map;
import app.timetable.model.CityId;

/**
 * Coroutine body that stores newValue as the CityDayShiftsMetadata for city in the JSON map kept
 * at CITY_DAY_SHIFTS; the entries for other cities are left unchanged.
 */
public final class ValuePreferenceWriter extends W7.i implements d8.e_2 {
    public final String city;
    public final CityDayShiftsMetadata newValue;
    public Object L$0;

    public ValuePreferenceWriter(String city, CityDayShiftsMetadata newValue, U7.d_2 continuation2) {
        super(2, continuation2);
        this.city = city;
        this.newValue = newValue;
    }

    @Override
    public final U7.d_2 create(Object obj, U7.d_2 continuation2) {
        ValuePreferenceWriter writer = new ValuePreferenceWriter(city, newValue, continuation2);
        writer.L$0 = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once on a fresh copy bound to the storage session and returns unit.
        ValuePreferenceWriter writer = (ValuePreferenceWriter) create((F1.b_2) obj, (U7.d_2) obj2);
        Q7.w_2 unit = Q7.w_2.a;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        F1.b_2 prefs = (F1.b_2) L$0;
        F1.e_2 key = SlotStorageKeys.CITY_DAY_SHIFTS;
        String json = (String) prefs.c(key);

        Map map;
        if (json != null) {
            F8.b_2 jsonFormat = F8.b_2.d;

            CityId.Companion companion = CityId.Companion;
            A8.a_2 keySerializer = companion.serializer();
            CityDayShiftsMetadata.Companion metadataCompanion = CityDayShiftsMetadata.Companion;
            A8.a_2 valueSerializer = metadataCompanion.serializer();

            E8.F_2 mapSerializer =
                    new E8.F_2(keySerializer, valueSerializer, 1);

            Object decoded = jsonFormat.a(J4.g_2.r(mapSerializer), json);

            Map map2 = (Map) decoded;
            // A missing key or a decoded null both start from the shared empty map, so the first
            // write creates a map with one entry.
            map = map2 != null ? map2 : R7.w_2.b;
        } else {
            map = R7.w_2.b;
        }

        // Copied into a HashMap so the put never touches the decoded or shared empty map; a second
        // call for the same city replaces the earlier value.
        Map mutableMap = new HashMap<>(map);

        CityId key2 = new CityId(city);
        mutableMap.put(key2, newValue);

        // Re-encode and store the updated map.
        F8.b_2 jsonFormat2 = F8.b_2.d;

        CityId.Companion companion2 = CityId.Companion;
        A8.a_2 keySerializer2 = companion2.serializer();
        CityDayShiftsMetadata.Companion metadataCompanion2 = CityDayShiftsMetadata.Companion;
        A8.a_2 valueSerializer2 = metadataCompanion2.serializer();

        E8.F_2 mapSerializer2 =
                new E8.F_2(J4.g_2.r(keySerializer2), J4.g_2.r(valueSerializer2), 0);

        String encoded = jsonFormat2.b(mapSerializer2, mutableMap);
        prefs.d(key, encoded);

        return Q7.w_2.a;
    }
}
