/*
 * Combines key and items into the stored entries map inside a preferences edit. invokeSuspend
 * decodes the string under entriesKey into a map keyed by CityId, whose values are built from
 * EntryValue's serializer wrapped in E8.d_2. It passes that map, key and items to
 * EntryStorageKeys.mergeEntries and stores the encoded HashMap it returns back under entriesKey.
 * create and invoke bind a preferences object to a fresh instance and run it.
 */
package app.pins;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.data.history.EntryValue;
import app.timetable.model.CityId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Updates the JSON-encoded entries map in the preferences with the given key and items.
public final class UpdateEntries extends SuspendLambda implements Function2<Object, Object, Object> {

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

    public UpdateEntries(String key, ArrayList items, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateEntries lambda = new UpdateEntries(this.key, this.items, continuation);
        lambda.preferences = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((UpdateEntries) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;

        String entries = (String) preferences.get(EntryStorageKeys.entriesKey);
        Map existing = (entries != null)
                ? (Map) F8.b_2.d.a(
                    new E8.F_2(
                        CityId.Companion.serializer(),
                        new E8.d_2(EntryValue.Companion.serializer(), 0),
                        1),
                    entries)
                : null;
        // If nothing is stored, or decoding yields null, the merge starts from R7.w_2.b.
        if (existing == null) existing = R7.w_2.b;

        // The decoded map goes straight to mergeEntries, and only the HashMap it returns is
        // written.
        HashMap merged = EntryStorageKeys.mergeEntries(existing, this.key, this.items);

        // The encoder is built with the same arguments as the decoder above, so the next edit can
        // decode what is written here.
        preferences.set(
            EntryStorageKeys.entriesKey,
            F8.b_2.d.b(
                new E8.F_2(
                    CityId.Companion.serializer(),
                    new E8.d_2(EntryValue.Companion.serializer(), 0),
                    1),
                merged));
        return Unit.INSTANCE;
    }
}
