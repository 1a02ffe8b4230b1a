/*
 * Combines key and items into the stored option entries map inside a preferences edit.
 * invokeSuspend decodes the string under optionEntriesKey into a map keyed by CityId, whose values
 * are built from StopHistoryEntry's serializer wrapped in E8.d_2. It passes that map, key and
 * items to EntryStorageKeys.mergeEntries and stores the encoded HashMap it returns back under
 * optionEntriesKey. create and invoke bind a preferences object to a fresh instance and run it.
 */
package app.pins;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.data.history.StopHistoryEntry;
import app.timetable.model.CityId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Updates the JSON-encoded option entries map in the preferences with the given key and items.
public final class UpdateOptionEntries extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Receiver of the edit, set by create. The cast in invokeSuspend fails if it is not
     * MutablePreferences.
     */
    public Object preferences;

    public final String key;

    /**
     * Handed to mergeEntries as is. The same list object is shared by every instance made by
     * create.
     */
    public final ArrayList items;

    public UpdateOptionEntries(String key, ArrayList items, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateOptionEntries lambda = new UpdateOptionEntries(this.key, this.items, continuation);
        lambda.preferences = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Each call runs a fresh instance bound to the given MutablePreferences, with Unit as the
        // first resumption value.
        return ((UpdateOptionEntries) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;

        // Decode the stored option map, or start from an empty one.
        String options = (String) preferences.get(EntryStorageKeys.optionEntriesKey);
        Map existing = (options != null)
                ? (Map) F8.b_2.d.a(
                    new E8.F_2(
                        CityId.Companion.serializer(),
                        new E8.d_2(StopHistoryEntry.Companion.serializer(), 0),
                        1),
                    options)
                : null;
        // A null decode result is treated the same as a missing string.
        if (existing == null) existing = R7.w_2.b;

        // Merge, re-encode and store back.
        HashMap merged = EntryStorageKeys.mergeEntries(existing, this.key, this.items);

        // The encoder is built with the same arguments as the decoder above, so the next edit can
        // decode what is written here. Only the HashMap returned by mergeEntries is stored.
        preferences.set(
            EntryStorageKeys.optionEntriesKey,
            F8.b_2.d.b(
                new E8.F_2(
                    CityId.Companion.serializer(),
                    new E8.d_2(StopHistoryEntry.Companion.serializer(), 0),
                    1),
                merged));
        return Unit.INSTANCE;
    }
}
