// Bridge: kotlin.Unit under another invented name: a value compiled code returns where the result
// is not read (INSTANCE).
package base;

public final class UnitValue {
    /**
     * A separate object, not kotlin.Unit.
     */
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {}
}
