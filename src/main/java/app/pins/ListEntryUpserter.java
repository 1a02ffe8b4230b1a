/*
 * Coroutine body that inserts or replaces one StopEntry in the per-city list stored under
 * CITY_STOPS. invokeSuspend parses the stored string into a map from CityId to StopEntry lists,
 * builds a new list for city, puts it into a copy of the map and writes the re-encoded string back
 * under the same key. An entry with the same slot as newValue is replaced in place; otherwise
 * newValue is appended, and when newValue is active every other active entry is turned off.
 */
package app.pins;

import app.timetable.model.CityTimetableSlotSerializerCompanion;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.KSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.timetable.model.CityId;
import app.timetable.model.StopEntry;

public final class ListEntryUpserter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String city;
    public final StopEntry newValue;
    public Object L$0;

    public ListEntryUpserter(String city, StopEntry newValue, Continuation continuation2) {
        super(2, continuation2);
        this.city = city;
        this.newValue = newValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ListEntryUpserter upserter = new ListEntryUpserter(city, newValue, continuation2);
        upserter.L$0 = obj;
        return upserter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListEntryUpserter upserter = (ListEntryUpserter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        upserter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        MutablePreferences prefs = (MutablePreferences) L$0;

        // A missing key skips parsing and uses R7.w_2.b as the map.
        String json = (String) prefs.get(SlotStorageKeys.CITY_STOPS);

        Map map;
        if (json != null) {
            F8.b_2 jsonFormat = F8.b_2.d;

            CityId.Companion companion = CityId.Companion;
            KSerializer keySerializer = companion.serializer();

            CityTimetableSlotSerializerCompanion entryCompanion = StopEntry.Companion;
            KSerializer entrySerializer = entryCompanion.serializer();
            E8.d_2 listSerializer = new E8.d_2(entrySerializer, 0);

            E8.F_2 mapSerializer =
                    new E8.F_2(keySerializer, listSerializer, 1);

            Object decoded = jsonFormat.a(J4.g_2.r(mapSerializer), json);

            Map map2 = (Map) decoded;
            map = map2 != null ? map2 : R7.w_2.b;
        } else {
            map = R7.w_2.b;
        }

        // The lookup uses a fresh CityId built from city, so it relies on CityId equality to find
        // the stored key.
        List<StopEntry> existingList = (List<StopEntry>) map.get(new CityId(city));

        // Replace the entry with the same code; only one entry may stay selected.
        List<StopEntry> updatedList;
        // A null or empty list becomes a one-element list holding only newValue; no other entries
        // need their activity changed.
        if (existingList != null && !existingList.isEmpty()) {
            List<StopEntry> newList = new ArrayList<>(existingList.size());
            boolean replaced = false;

            int i = 0;
            int n = existingList.size();
            // Example, written as (slot, isActive, dataVersionMillis): the list [(A, true, 10),
            // (B, false, 20)] with newValue (C, true, 30) gives [(A, false, 10), (B, false, 20),
            // (C, true, 30)]. With newValue (B, false, 40) it gives [(A, true, 10), (B, false,
            // 40)], since an inactive newValue turns nothing off.
            while (i < n) {
                StopEntry entry = (StopEntry) existingList.get(i);

                // Slots are enum constants, so == compares them.
                if (entry.slot == newValue.slot) {
                    newList.add(newValue);
                    replaced = true;
                } else {
                    boolean isNewSelected = newValue.isActive;
                    boolean isEntrySelected = entry.isActive;

                    // A new StopEntry is built from the entry's slot, false and its
                    // dataVersionMillis, so the entry in the list read from the store is not
                    // changed.
                    if (isNewSelected && isEntrySelected) {
                        long name = entry.dataVersionMillis;
                        StopEntry adjusted = new StopEntry(entry.slot, false, name);
                        newList.add(adjusted);
                    } else {
                        newList.add(entry);
                    }
                }

                i++;
            }

            // No entry shared newValue's slot, so newValue goes at the end and the others keep
            // their order.
            if (!replaced) {
                newList.add(newValue);
            }

            updatedList = newList;
        } else {
            List<StopEntry> singleList = Collections.singletonList(newValue);
            updatedList = singleList;
        }

        // The map is copied before the put, so neither the parsed map nor R7.w_2.b is modified,
        // and other cities' lists carry over unchanged.
        Map mutableMap = new HashMap<>(map);
        CityId key = new CityId(city);
        mutableMap.put(key, updatedList);

        F8.b_2 jsonFormat2 = F8.b_2.d;

        CityId.Companion companion2 = CityId.Companion;
        KSerializer keySerializer2 = companion2.serializer();

        CityTimetableSlotSerializerCompanion entryCompanion2 = StopEntry.Companion;
        KSerializer entrySerializer2 = entryCompanion2.serializer();
        E8.d_2 listSerializer2 = new E8.d_2(entrySerializer2, 0);

        E8.F_2 mapSerializer2 =
                new E8.F_2(J4.g_2.r(keySerializer2), J4.g_2.r(listSerializer2), 0);

        String encoded = jsonFormat2.b(mapSerializer2, mutableMap);

        prefs.set(SlotStorageKeys.CITY_STOPS, encoded);

        return Q7.w_2.a;
    }
}
