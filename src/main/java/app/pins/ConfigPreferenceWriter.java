/*
 * Stores a PreferenceConfig under CONFIG. invokeSuspend passes newValue and PreferenceConfig's
 * serializer to b on F8.b_2.d, then hands CONFIG and that result to d on the F1.b_2 session held
 * in L$0. invoke makes a bound copy through create and runs it at once.
 */
package app.pins;

import settings.PreferenceConfig;

public final class ConfigPreferenceWriter extends W7.i implements d8.e_2 {
    public final PreferenceConfig newValue;
    public Object L$0;

    public ConfigPreferenceWriter(PreferenceConfig newValue, U7.d_2 continuation) {
        super(2, continuation);
        this.newValue = newValue;
    }

    /** A writer of newValue, as app.settings4.SaveConfigAction makes it. */
    public ConfigPreferenceWriter(PreferenceConfig newValue) {
        // With a null continuation, this instance only carries newValue. The copy that create
        // makes is the one that runs with a real continuation.
        this(newValue, null);
    }

    @Override
    public final U7.d_2 create(Object obj, U7.d_2 continuation) {
        ConfigPreferenceWriter preferenceWriter = new ConfigPreferenceWriter(newValue, continuation);
        preferenceWriter.L$0 = obj;
        return preferenceWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConfigPreferenceWriter writer = (ConfigPreferenceWriter) create((F1.b_2) obj, (U7.d_2) obj2);
        Object unit = Q7.w_2.a;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        F1.b_2 slotStorageSession = (F1.b_2) this.L$0;
        F8.b_2 json = F8.b_2.d;
        slotStorageSession.d(FocusActions.CONFIG, json.b(PreferenceConfig.Companion.serializer(), newValue));
        return Q7.w_2.a;
    }
}
