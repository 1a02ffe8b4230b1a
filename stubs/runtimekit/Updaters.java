// Bridge: Compose's Updater.set under an invented name (see W.c_2.T).
package runtimekit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class Updaters {
    private Updaters() {}

    public static void set(Composer composer, Function2 block, Object value) {
        W.c_2.T(composer, block, value);
    }
}
