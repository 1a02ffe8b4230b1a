/*
 * Runs as a MutablePreferences edit. invoke makes a copy bound to the given preferences through
 * create and runs invokeSuspend at once. That sets NODE to the result of b on F8.b_2.d, applied to
 * ThemeSettingValue's serializer and newValue.
 */
package app.pins;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import settings.ThemeSettingValue;

/**
 * Coroutine body that stores newValue, the theme setting, as JSON under NODE, replacing any
 * earlier value as a whole.
 */
public final class NodePreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeSettingValue newValue;
    /**
     * The preferences that this copy edits. Only create sets it, so invokeSuspend must run on an
     * instance that create returned.
     */
    public Object L$0;

    public NodePreferenceWriter(ThemeSettingValue newValue, Continuation continuation) {
        super(2, continuation);
        this.newValue = newValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NodePreferenceWriter preferenceWriter = new NodePreferenceWriter(newValue, continuation);
        preferenceWriter.L$0 = obj;
        return preferenceWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns Unit whatever invokeSuspend returns, so the result of invokeSuspend is
        // dropped.
        NodePreferenceWriter writer = (NodePreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        MutablePreferences slotStorageSession = (MutablePreferences) this.L$0;

        ThemeSettingValue.Companion companion = ThemeSettingValue.Companion;

        F8.b_2 json = F8.b_2.d;
        slotStorageSession.set(FocusActions.NODE, json.b(companion.serializer(), newValue));
        return Q7.w_2.a;
    }
}
