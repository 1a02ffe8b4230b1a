// Bridge: the minified kotlin.Unit; a is Unit.INSTANCE.
package Q7;

public final class w_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
