// Bridge: Compose runtime helpers under an invented class name: T (Updater.set), changedFlags
// (updateChangedFlags, also as updateChangedFlags), createState (mutableStateOf, handed out as bridge.StateBridge;
// also as mutableStateOf, mutableValueOf), rememberUpdated (rememberUpdatedState, the same), launchEffect (LaunchedEffect(key, block)).
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import bridge.StateBridge;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeUpdaters {
    private ComposeUpdaters() {}

    public static void T(Composer composer, Function2 block, Object value) {
        W.c_2.T(composer, block, value);
    }

    public static int updateChangedFlags(int flags) {
        return changedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return W.c_2.Y(flags);
    }

    public static StateBridge createState(Object value, SnapshotMutationPolicy policy) {
        return new StateBridge(SnapshotStateKt.mutableStateOf(value, policy));
    }

    /** mutableStateOf under the names of the widget configurations' view models. */
    public static StateBridge mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return createState(value, policy);
    }

    public static StateBridge mutableValueOf(Object value, SnapshotMutationPolicy policy) {
        return createState(value, policy);
    }

    public static StateBridge rememberUpdated(Object value, Composer composer) {
        return bridge.Effects.rememberUpdated(value, composer);
    }

    public static void launchEffect(Composer composer, Function2 block, Object key) {
        bridge.Effects.launched(key, block, composer);
    }
}
