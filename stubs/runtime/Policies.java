// Bridge: Compose's structuralEqualityPolicy() under a third invented name (DEFAULT_POLICY).
package runtime;

public final class Policies {
    public static final androidx.compose.runtime.SnapshotMutationPolicy<Object> DEFAULT_POLICY = SnapshotPolicies.structural;

    private Policies() {}
}
