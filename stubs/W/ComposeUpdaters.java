// Bridge: Compose runtime helpers under an invented class name: mutableStateOf(value, policy)
// (the state handed out under the names compiled code keeps it as, see bridge.StateBridge) and
// updateChanged (updateChangedFlags).
package W;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import bridge.StateBridge;

public final class ComposeUpdaters {
    private ComposeUpdaters() {}

    public static int updateChanged(int flags) {
        return c_2.Y(flags);
    }

    @SuppressWarnings("unchecked")
    public static StateBridge mutableStateOf(Object value, SnapshotMutationPolicy<?> policy) {
        return new StateBridge(SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<Object>) policy));
    }
}
