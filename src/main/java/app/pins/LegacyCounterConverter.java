/*
 * DataStore migration from version 1 to version 2 of the update-check data. The UPDATE_CHECKS
 * string is read as a map from CityId to a number and rewritten as a map from the same keys to
 * TimetableUpdateCheckMetadata, and MIGRATION_VERSION is raised to 2. Raising the version makes
 * shouldMigrate false afterwards, so the conversion runs once.
 */
package app.pins;

import androidx.datastore.core.DataMigration;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.serialization.KSerializer;

import app.coroutines.TimetableUpdateCheckMetadata;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import app.timetable.model.CityId;

public final class LegacyCounterConverter implements DataMigration {
    @Override
    public final Object migrate(Object obj, Continuation continuation) {
        Preferences slotStorageSession = (Preferences) obj;

        Map map;
        Preferences.Key slotStorageKey = SlotStorageKeys.UPDATE_CHECKS;
        String str = (String) slotStorageSession.get(slotStorageKey);
        // A missing string skips parsing. Both that case and a null parse result leave R7.w_2.b as
        // the map.
        if (str == null) {
            map = R7.w_2.b;
        } else {
            F8.b_2 json = F8.b_2.d;
            KSerializer key = CityId.Companion.serializer();
            KSerializer value = E8.P.a;
            map = (Map) json.a(J4.g_2.r(new E8.F_2(key, value, 1)), str);
            if (map == null) {
                map = R7.w_2.b;
            }
        }
        // Wrap each stored timestamp in the version 2 metadata format.
        HashMap hashMap = new HashMap(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key2 = entry.getKey();
            long longValue = ((Number) entry.getValue()).longValue();
            // Example: a stored value of 1700 becomes metadata (1700, 1): checked at 1700, once.
            hashMap.put(key2, new TimetableUpdateCheckMetadata(longValue, 1));
        }
        // Writes go to a mutable copy, which migrate returns as the new data.
        MutablePreferences slotStorageSession2 = slotStorageSession.toMutablePreferences();

        F8.b_2 json2 = F8.b_2.d;
        slotStorageSession2.set(slotStorageKey, json2.b(new E8.F_2(CityId.Companion.serializer(), TimetableUpdateCheckMetadata.Companion.serializer(), 0), hashMap));
        // This is set even when nothing was stored. A version-1 store with no UPDATE_CHECKS
        // therefore still moves to version 2 and is not migrated again.
        slotStorageSession2.set(SlotStorageKeys.MIGRATION_VERSION, Integer.valueOf(2));
        return slotStorageSession2;
    }

    // Only data still at version 1 is migrated.
    @Override
    public final Object shouldMigrate(Object obj, Continuation continuation) {
        // A store without MIGRATION_VERSION yields false, as does any version other than 1.
        Integer options = (Integer) ((Preferences) obj).get(SlotStorageKeys.MIGRATION_VERSION);
        return Boolean.valueOf(options != null && options == 1);
    }

    @Override
    public final Object cleanUp(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
