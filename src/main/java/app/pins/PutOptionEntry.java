/*
 * Inserts or replaces one stop request inside a preferences edit. invokeSuspend decodes the string
 * under stopRequestsKey into an Integer-keyed map, adds entry under key, and writes the re-encoded
 * map back under the same key. create binds a preferences object to a fresh copy of this lambda,
 * and invoke runs that copy at once.
 */
package app.pins;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.timetable.model.StopRequest;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Stores the given stop request under its key in the stored stop requests map.
public final class PutOptionEntry extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only through create. invokeSuspend casts it to MutablePreferences, so any other object
     * fails with a ClassCastException.
     */
    public Object preferences;

    public final int key;

    public final StopRequest entry;

    public PutOptionEntry(int key, StopRequest entry, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.entry = entry;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PutOptionEntry lambda = new PutOptionEntry(this.key, this.entry, continuation);
        lambda.preferences = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Every call builds a new instance, so each edit gets its own preferences field. Unit is
        // the first resumption value.
        return ((PutOptionEntry) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;

        Preferences.Key storageKey = RequestStorageKeys.stopRequestsKey;
        String raw = (String) preferences.get(storageKey);

        Map existing = (raw != null)
                ? (Map) F8.b_2.d.a(J4.g_2.r(new E8.F_2(E8.K_2.a, StopRequest.Companion.serializer(), 1)), raw)
                : null;
        // If nothing is stored, or decoding yields null, the merge starts from R7.w_2.b.
        if (existing == null) existing = R7.w_2.b;

        // The put goes into a new HashMap, so the decoded map is left as it was. A key already
        // present is overwritten: if key 3 holds a stop request, it ends up holding entry.
        Map merged = new HashMap<>(existing);
        merged.put(Integer.valueOf(key), entry);

        preferences.set(
                storageKey,
                F8.b_2.d.b(
                        new E8.F_2(E8.K_2.a, StopRequest.Companion.serializer(), 1),
                        merged));
        return Unit.INSTANCE;
    }
}
