/*
 * Coroutine body that pins stop newValue for city. The short is wrapped in a SortKey and added to
 * the city's set in the map from CityId to SortKey sets stored under PinKeys.pinnedStops.
 * invokeSuspend parses the stored string, copies the set, adds the key, puts the set into a copy
 * of the map and writes the re-encoded string back. A stop that is already pinned throws instead.
 */
package app.pins;

import app.timetable.model.StopIdSerializerCompanion;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.KSerializer;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import app.timetable.model.CityId;
import app.timetable.model.SortKey;

public final class StopCodePinner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String city;
    public final short newValue;
    public Object L$0;

    public StopCodePinner(String city, short newValue, Continuation continuation2) {
        super(2, continuation2);
        this.city = city;
        this.newValue = newValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        StopCodePinner pinner = new StopCodePinner(city, newValue, continuation2);
        pinner.L$0 = obj;
        return pinner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StopCodePinner pinner = (StopCodePinner) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pinner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        MutablePreferences prefs = (MutablePreferences) L$0;

        String json = (String) prefs.get(PinKeys.pinnedStops);

        Map pinsMap;
        // A missing key skips parsing and uses R7.w_2.b as the map.
        if (json != null) {
            F8.b_2 jsonFormat = F8.b_2.d;

            CityId.Companion companion = CityId.Companion;
            KSerializer keySerializer = companion.serializer();

            StopIdSerializerCompanion sortKeyCompanion = SortKey.Companion;
            KSerializer sortKeySerializer = sortKeyCompanion.serializer();
            E8.d_2 setSerializer = new E8.d_2(sortKeySerializer, 2);

            E8.F_2 mapSerializer =
                    new E8.F_2(keySerializer, setSerializer, 1);

            Object decoded = jsonFormat.a(mapSerializer, json);

            Map map = (Map) decoded;
            pinsMap = map != null ? map : R7.w_2.b;
        } else {
            pinsMap = R7.w_2.b;
        }

        // A fresh CityId built from city is the lookup key, so the lookup relies on CityId
        // equality with the stored keys.
        CityId cityId = new CityId(city);
        Collection stops = (Set) pinsMap.get(cityId);
        // A city with no entry starts from R7.x_2.b.
        if (stops == null) {
            stops = R7.x_2.b;
        }
        // The stops are copied into a new HashSet, so the add below leaves the parsed set
        // unchanged.
        HashSet stopSet = new HashSet<>(stops);

        SortKey sortKey = new SortKey(newValue);
        // Duplicates are judged by SortKey's equals and hashCode, since HashSet.add returns false
        // for an equal key.
        boolean added = stopSet.add(sortKey);
        if (!added) {
            String message = "Stop=" + newValue + " already pinned!";
            // This is thrown before any set on prefs, and the message shows the raw short.
            // Example: with {c: {SortKey(4)}}, pinning 4 for c throws, while pinning 7 gives {c:
            // {SortKey(4), SortKey(7)}}.
            throw new IllegalStateException(message);
        }

        // Other cities' sets carry over unchanged; only cityId's entry is replaced.
        Map mutableMap = new HashMap<>(pinsMap);
        mutableMap.put(cityId, stopSet);

        F8.b_2 jsonFormat2 = F8.b_2.d;

        CityId.Companion companion2 = CityId.Companion;
        KSerializer keySerializer2 = companion2.serializer();

        StopIdSerializerCompanion sortKeyCompanion2 = SortKey.Companion;
        KSerializer sortKeySerializer2 = sortKeyCompanion2.serializer();
        E8.d_2 setSerializer2 = new E8.d_2(sortKeySerializer2, 2);

        E8.F_2 mapSerializer2 =
                new E8.F_2(
                        J4.g_2.r(keySerializer2),
                        J4.g_2.r(setSerializer2),
                        0
                );

        String encoded = jsonFormat2.b(mapSerializer2, mutableMap);
        prefs.set(PinKeys.pinnedStops, encoded);

        return Q7.w_2.a;
    }
}
