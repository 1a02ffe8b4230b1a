// Bridge: Compose runtime steps under a minified name: T(composer, block, value) is Updater.set
// (store the value and apply block to the current node when the value is new); Y(flags) is
// updateChangedFlags; M(value, policy) is mutableStateOf; G derivedStateOf, P rememberUpdatedState, c
// DisposableEffect, B the scope rememberCoroutineScope keeps.
package W;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 {
    private c_2() {}

    public static void T(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static bridge.StateBridge M(Object value, androidx.compose.runtime.SnapshotMutationPolicy policy) {
        return ComposeUpdaters.mutableStateOf(value, policy);
    }

    /** derivedStateOf(calculation), read as W.J0_2. */
    public static bridge.ReadStateBridge G(kotlin.jvm.functions.Function0 calculation) {
        return new bridge.ReadStateBridge(androidx.compose.runtime.SnapshotStateKt.derivedStateOf(calculation));
    }

    /** rememberUpdatedState(value). */
    public static bridge.StateBridge P(Object value, androidx.compose.runtime.Composer composer) {
        return bridge.Effects.rememberUpdated(value, composer);
    }

    /** DisposableEffect(key, effect). */
    public static void c(Object key, kotlin.jvm.functions.Function1 effect, androidx.compose.runtime.Composer composer) {
        bridge.Effects.disposable(key, effect, composer);
    }

    /** The coroutine scope of rememberCoroutineScope, made for this place of the composition. */
    public static kotlinx.coroutines.CoroutineScope B(androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, bridge.ComposerBridge.unwrap(composer));
    }

    public static int Y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
