/*
 * DataStore migration that fills in a missing int preference. shouldMigrate is true only while key
 * has no value, and migrate then writes defaultValue under key on a mutable copy. DataStore runs
 * migrate only after shouldMigrate returns true, so an existing value is left alone, and once the
 * key is set the migration is skipped.
 */
package app.pins;

import androidx.datastore.core.DataMigration;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.LinkedHashMap;

public final class IntIfAbsentSetter implements DataMigration {
    public final Preferences.Key key;
    public final int defaultValue;

    public IntIfAbsentSetter(Preferences.Key key, int defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object migrate(Object obj, Continuation continuation) {
        Preferences slotStorageSession = (Preferences) obj;
        MutablePreferences slotStorageSession2 = slotStorageSession.toMutablePreferences();
        slotStorageSession2.set(key, Integer.valueOf(defaultValue));
        return slotStorageSession2;
    }

    @Override
     public final Object shouldMigrate(Object obj, Continuation continuation) {
        Preferences slotStorageSession = (Preferences) obj;
        return Boolean.valueOf(slotStorageSession.get(key) == null);
     }

    @Override
    public final Object cleanUp(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
