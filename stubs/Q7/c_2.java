// Bridge: kotlin.Function (the common type of function objects) under a minified name.
package Q7;

public interface c_2 extends kotlin.Function<Object> {
}
