/*
 * Rewrites the stored stop requests map so that it holds only remapped keys. invokeSuspend decodes
 * the string under stopRequestsKey, builds a new map by walking fromKeys and toKeys together by
 * index, and encodes that map back under the same preference key. create binds a preferences
 * object to a new instance that shares both arrays, and invoke runs it at once.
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

// Rebuilds the stored stop requests map with each entry moved from fromKeys[i] to toKeys[i].
public final class RemapOptionEntries extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;

    /**
     * Read pairwise with toKeys. The loop runs fromKeys.length times, so a shorter toKeys throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[] fromKeys;

    public final int[] toKeys;

    public RemapOptionEntries(int[] fromKeys, int[] toKeys, Continuation continuation) {
        super(2, continuation);
        this.fromKeys = fromKeys;
        this.toKeys = toKeys;
    }

    /**
     * The arrays are passed by reference, so later changes to them are seen by the new instance.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RemapOptionEntries lambda = new RemapOptionEntries(this.fromKeys, this.toKeys, continuation);
        lambda.preferences = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((RemapOptionEntries) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;

        String raw = (String) preferences.get(RequestStorageKeys.stopRequestsKey);
        Map existing = (raw != null)
                ? (Map) F8.b_2.d.a(J4.g_2.r(new E8.F_2(E8.K_2.a, StopRequest.Companion.serializer(), 1)), raw)
                : null;
        // If nothing is stored, or decoding yields null, the remap reads from R7.w_2.b.
        if (existing == null) existing = R7.w_2.b;

        // toKeys[i] takes the value stored under fromKeys[i].
        Map merged = new HashMap<>(existing.size());
        int[] srcArr = this.fromKeys;
        int[] dstArr = this.toKeys;
        int index = 0;
        // Only fromKeys sets the count. Extra elements at the end of toKeys are ignored.
        int length = srcArr.length;
        while (index < length) {
            int dest = dstArr[index];
            int source = srcArr[index];
            Integer destKey = Integer.valueOf(dest);
            Integer sourceKey = Integer.valueOf(source);
            // merged starts empty and receives only toKeys entries, so its keys are exactly the
            // distinct values in toKeys. If a destination repeats, the later index wins: with
            // toKeys {4, 4}, key 4 gets the value for fromKeys[1].
            merged.put(destKey, R7.C_2.q0(sourceKey, existing));
            index = index + 1;
        }

        // The write always happens, even when fromKeys is empty. In that case the stored map ends
        // up with no entries.
        preferences.set(
                RequestStorageKeys.stopRequestsKey,
                F8.b_2.d.b(
                        new E8.F_2(E8.K_2.a, StopRequest.Companion.serializer(), 0),
                        merged));
        return Unit.INSTANCE;
    }
}
