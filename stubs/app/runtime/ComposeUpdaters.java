// Bridge: Compose's LaunchedEffect(key, block) under an invented name (app.runtime.ComposeUpdaters),
// as the main scaffold calls it; hands on to runtime.ComposeUpdaters.
package app.runtime;

import kotlin.jvm.functions.Function2;

public final class ComposeUpdaters {
    private ComposeUpdaters() {}

    @SuppressWarnings("rawtypes")
    public static void launchEffect(androidx.compose.runtime.Composer composer, Function2 block, Object key) {
        runtime.ComposeUpdaters.launchEffect(composer, block, key);
    }
}
