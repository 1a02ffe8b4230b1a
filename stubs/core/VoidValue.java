// Bridge: kotlin.Unit under an invented name and type (VoidValue.instance): compiled code declares
// it as its own type, so it is a unit value of that type (nothing reads it).
package core;

public final class VoidValue {
    public static final VoidValue instance = new VoidValue();

    private VoidValue() {}

    @Override
    public String toString() {
        // Prints like kotlin.Unit, yet never equals it.
        return "kotlin.Unit";
    }
}
