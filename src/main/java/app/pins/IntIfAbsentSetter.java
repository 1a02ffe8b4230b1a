package app.pins;

import java.util.LinkedHashMap;

/**
 * Migration that writes defaultValue under key only when the key has no value at all.
 */
public final class IntIfAbsentSetter implements B1.f_2 {
    public final F1.e_2 key;
    public final int defaultValue;

    public IntIfAbsentSetter(F1.e_2 key, int defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final F1.b_2 b(Object obj) {
        F1.b_2 slotStorageSession = (F1.b_2) obj;
        // The value goes into a new session built from a copy of the entries, so the input session
        // is not modified.
        F1.b_2 slotStorageSession2 = new F1.b_2(new LinkedHashMap(slotStorageSession.a()), false);
        slotStorageSession2.d(key, Integer.valueOf(defaultValue));
        return slotStorageSession2;
    }

    @Override
     public final Boolean a(Object obj) {
        F1.b_2 slotStorageSession = (F1.b_2) obj;
        // Only absence counts; a key already present is left alone, even if it holds 0, so values
        // the user has set are kept.
        return Boolean.valueOf(slotStorageSession.c(key) == null);
     }
}
