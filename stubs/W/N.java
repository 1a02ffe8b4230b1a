// Bridge: Compose's SnapshotMutationPolicy under a minified name, g being structuralEqualityPolicy().
package W;

import androidx.compose.runtime.SnapshotMutationPolicy;

public interface N extends SnapshotMutationPolicy<Object> {
    /**
     * Likewise a wrapper, not the library's own policy object.
     */
    N g = new N() {
        @Override
        public boolean equivalent(Object a, Object b) {
            return SnapshotPolicy.instance.equivalent(a, b);
        }

        @Override
        public Object merge(Object previous, Object current, Object applied) {
            return SnapshotPolicy.instance.merge(previous, current, applied);
        }
    };
}
