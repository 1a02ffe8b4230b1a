/*
 * Deletes a set of keys from the stored stop requests map. invokeSuspend decodes the string under
 * stopRequestsKey, or starts from R7.w_2.b, copies the map into a HashMap, removes each listed
 * key, and writes the encoded copy back under the same preference key. create and invoke bind a
 * preferences object to a fresh instance and run it.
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

// Removes the given keys from the stored stop requests map.
public final class RemoveOptionEntries extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;

    /**
     * The array is shared with every instance made by create, not copied.
     */
    public final int[] keys;

    public RemoveOptionEntries(int[] keys, Continuation continuation) {
        super(2, continuation);
        this.keys = keys;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RemoveOptionEntries lambda = new RemoveOptionEntries(this.keys, continuation);
        lambda.preferences = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((RemoveOptionEntries) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;

        String raw = (String) preferences.get(RequestStorageKeys.stopRequestsKey);
        Map existing = (raw != null)
                ? (Map) F8.b_2.d.a(J4.g_2.r(new E8.F_2(E8.K_2.a, StopRequest.Companion.serializer(), 1)), raw)
                : null;
        if (existing == null) existing = R7.w_2.b;

        // Removal works on a copy, so the decoded map is left as it was.
        HashMap merged = new HashMap<>(existing);
        int[] arr = this.keys;
        int index = 0;
        int length = arr.length;
        while (index < length) {
            // HashMap.remove does nothing when a key is absent, so unknown or repeated keys are
            // harmless. For example, stored keys {1, 2, 3} with keys {2, 4, 2} leave {1, 3}.
            merged.remove(Integer.valueOf(arr[index]));
            index = index + 1;
        }

        // The map is written back even when nothing was removed.
        preferences.set(
                RequestStorageKeys.stopRequestsKey,
                F8.b_2.d.b(
                        new E8.F_2(E8.K_2.a, StopRequest.Companion.serializer(), 1),
                        merged));
        return Unit.INSTANCE;
    }
}
