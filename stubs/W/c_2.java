// Bridge: Compose runtime steps under a minified name: T(composer, block, value) is Updater.set
// (store the value and apply block to the current node when the value is new); Y(flags) is
// updateChangedFlags; M(value, policy) is mutableStateOf.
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

    public static int Y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
