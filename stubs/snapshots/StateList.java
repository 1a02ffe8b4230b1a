// Bridge: Compose's SnapshotStateList under an invented name (the type compiled code casts a
// state list to); bridge.StateListBridge is one.
package snapshots;

public interface StateList<E> extends java.util.List<E> {
}
