/*
 * Coroutine body that records newValue as the long for city in the map stored under
 * DATA_VERSION_MILLIS. invokeSuspend parses the stored string into a map from CityId to long,
 * copies it, puts the new entry and writes the re-encoded string back under the same key. invoke
 * binds a copy to the preferences via create and runs it at once.
 */
package app.pins;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.KSerializer;

import java.util.HashMap;
import java.util.Map;
import app.timetable.model.CityId;

public final class LongPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String city;
    public final long newValue;
    public Object L$0;

    public LongPreferenceWriter(String city, long newValue, Continuation continuation) {
        super(2, continuation);
        this.city = city;
        this.newValue = newValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LongPreferenceWriter writer = new LongPreferenceWriter(city, newValue, continuation);
        writer.L$0 = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LongPreferenceWriter writer = (LongPreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        MutablePreferences prefs = (MutablePreferences) this.L$0;
        Preferences.Key key = SlotStorageKeys.DATA_VERSION_MILLIS;

        String json = (String) prefs.get(key);
        Map map;
        // A missing key skips parsing, and a null parse result also falls back to R7.w_2.b.
        if (json != null) {
            F8.b_2 jsonRef = F8.b_2.d;

            KSerializer serializer = CityId.Companion.serializer();
            KSerializer longSerializer = E8.P.a;
            E8.F_2 mapSerializer = new E8.F_2(serializer, longSerializer, 1);
            Object decoded = jsonRef.a(J4.g_2.r(mapSerializer), json);

            Map map2 = decoded != null ? (Map) decoded : null;
            map = map2 != null ? map2 : R7.w_2.b;
        } else {
            map = R7.w_2.b;
        }

        // The copy means the put never touches the parsed map or R7.w_2.b.
        Map mutableMap = new HashMap<>(map);

        // The put replaces any earlier value. For example, stored {a: 5} with city b and newValue
        // 9 becomes {a: 5, b: 9}, while city a gives {a: 9}.
        mutableMap.put(new CityId(city), Long.valueOf(newValue));

        F8.b_2 jsonRef2 = F8.b_2.d;

        KSerializer serializer2 = CityId.Companion.serializer();
        KSerializer longSerializer2 = E8.P.a;
        E8.F_2 mapSerializer2 = new E8.F_2(
                J4.g_2.r(serializer2),
                J4.g_2.r(longSerializer2),
                0
        );

        // The string is written back under the same key read above, replacing the whole stored
        // string.
        String encoded = jsonRef2.b(mapSerializer2, mutableMap);
        prefs.set(key, encoded);

        return Q7.w_2.a;
    }
}
