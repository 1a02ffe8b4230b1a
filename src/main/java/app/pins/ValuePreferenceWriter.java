/*
 * Coroutine body that sets the CityDayShiftsMetadata for city in the map stored under
 * CITY_DAY_SHIFTS. invokeSuspend parses the stored string into a map from CityId to
 * CityDayShiftsMetadata, copies it, puts newValue for a CityId built from city and writes the
 * re-encoded string back under the same key. invoke binds a copy to the preferences through create
 * and runs it at once.
 */
package app.pins;

import app.coroutines.CityDayShiftsMetadataCompanion;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.KSerializer;

import app.coroutines.CityDayShiftsMetadata;
import java.util.HashMap;
import java.util.Map;
import app.timetable.model.CityId;

public final class ValuePreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String city;
    public final CityDayShiftsMetadata newValue;
    public Object L$0;

    public ValuePreferenceWriter(String city, CityDayShiftsMetadata newValue, Continuation continuation2) {
        super(2, continuation2);
        this.city = city;
        this.newValue = newValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each run gets its own copy bound to obj, so the copies share city and newValue but not
        // the preferences they edit.
        ValuePreferenceWriter writer = new ValuePreferenceWriter(city, newValue, continuation2);
        writer.L$0 = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValuePreferenceWriter writer = (ValuePreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        MutablePreferences prefs = (MutablePreferences) L$0;
        Preferences.Key key = SlotStorageKeys.CITY_DAY_SHIFTS;
        String json = (String) prefs.get(key);

        Map map;
        // A missing key skips parsing, and a null parse result also falls back to R7.w_2.b.
        if (json != null) {
            F8.b_2 jsonFormat = F8.b_2.d;

            CityId.Companion companion = CityId.Companion;
            KSerializer keySerializer = companion.serializer();
            CityDayShiftsMetadataCompanion metadataCompanion = CityDayShiftsMetadata.Companion;
            KSerializer valueSerializer = metadataCompanion.serializer();

            E8.F_2 mapSerializer =
                    new E8.F_2(keySerializer, valueSerializer, 1);

            Object decoded = jsonFormat.a(J4.g_2.r(mapSerializer), json);

            Map map2 = (Map) decoded;
            map = map2 != null ? map2 : R7.w_2.b;
        } else {
            map = R7.w_2.b;
        }

        // The copy means the put leaves both the parsed map and R7.w_2.b untouched.
        Map mutableMap = new HashMap<>(map);

        CityId key2 = new CityId(city);
        // The put replaces any metadata already held for an equal CityId. For example, stored {a:
        // m1} with city b gives {a: m1, b: newValue}, and city a gives {a: newValue}.
        mutableMap.put(key2, newValue);

        // Re-encode and store the updated map.
        F8.b_2 jsonFormat2 = F8.b_2.d;

        CityId.Companion companion2 = CityId.Companion;
        KSerializer keySerializer2 = companion2.serializer();
        CityDayShiftsMetadataCompanion metadataCompanion2 = CityDayShiftsMetadata.Companion;
        KSerializer valueSerializer2 = metadataCompanion2.serializer();

        E8.F_2 mapSerializer2 =
                new E8.F_2(J4.g_2.r(keySerializer2), J4.g_2.r(valueSerializer2), 0);

        String encoded = jsonFormat2.b(mapSerializer2, mutableMap);
        // The key read above is reused, so the whole stored string is replaced.
        prefs.set(key, encoded);

        return Q7.w_2.a;
    }
}
