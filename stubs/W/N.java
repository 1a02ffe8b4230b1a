// Bridge: Compose's structural equality policy under a minified name: the type the compiled code
// declares it as, and its one instance g (structuralEqualityPolicy()).
package W;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class N implements SnapshotMutationPolicy<Object> {
    public static final N g = new N();

    private final SnapshotMutationPolicy<Object> real = SnapshotStateKt.structuralEqualityPolicy();

    private N() {}

    @Override
    public boolean equivalent(Object a, Object b) {
        return real.equivalent(a, b);
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return real.merge(previous, current, applied);
    }
}
