/*
 * Builds once, at class load, the list of TransportType choices, with NumberedType 2 kept as the
 * shared default.
 */
package app.widget2;

import android.os.Build;

import java.util.List;

public abstract class TransportTypes {

    /**
     * The list below reuses this exact object, so the default compares identical to the third
     * entry.
     */
    public static final NumberedType defaultType = new NumberedType(2);
    public static final List<TransportType> types;

    static {
        List listOf;
        // The full list is only offered on Android 12 (API 31) and later
        if (Build.VERSION.SDK_INT >= 31) {
            listOf = R7.o_2.T(new TransportType[]{AllType.INSTANCE, new NumberedType(1), defaultType, new NumberedType(3), new NumberedType(4), new NumberedType(5), new NumberedType(6), new NumberedType(7), new NumberedType(8), new NumberedType(9), new NumberedType(10)});
        } else {
            // Before API 31, types is taken from R7.v_2.b_3 and holds none of the entries above.
            listOf = R7.v_2.b_3;
        }
        types = listOf;
    }
}
