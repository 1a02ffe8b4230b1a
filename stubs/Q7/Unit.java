// Bridge: kotlin.Unit under an invented name in a minified package (Unit.INSTANCE).
package Q7;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
