// Bridge: Compose's structuralEqualityPolicy() under an invented name (instance) and type.
package W;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public interface SnapshotPolicy extends SnapshotMutationPolicy<Object> {
    /**
     * Wraps, but is not, the library's structuralEqualityPolicy() instance; identity checks fail.
     */
    SnapshotPolicy instance = new SnapshotPolicy() {
        private final SnapshotMutationPolicy<Object> real = SnapshotStateKt.structuralEqualityPolicy();

        @Override
        public boolean equivalent(Object a, Object b) {
            return real.equivalent(a, b);
        }

        @Override
        public Object merge(Object previous, Object current, Object applied) {
            return real.merge(previous, current, applied);
        }
    };
}
