/*
 * Records once, when the class loads, whether the device runs Android API level 31 or later.
 */
package app.widget3;

import android.os.Build;

public abstract class ApiLevels {

    public static final boolean hasS12Api = Build.VERSION.SDK_INT >= 31;
}
