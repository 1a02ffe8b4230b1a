/*
 * Three shared Variant instances with no fields; without an equals override, they compare by
 * identity only.
 */
package app.flow;

public final class SizeVariant implements Variant {

    public static final SizeVariant first = new SizeVariant();

    public static final SizeVariant second = new SizeVariant();

    public static final SizeVariant third = new SizeVariant();
}
