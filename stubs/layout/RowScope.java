// Bridge: Compose foundation's RowScope under an invented name (compiled row content declares it;
// the scope it gets is the real one).
package layout;

public interface RowScope {
}
