// Bridge: Compose's Color constants under an invented name, as packed longs (BLACK).
package graphics;

public final class Colors {
    private Colors() {}

    public static final long BLACK = 0xFF000000L << 32;
}
