/*
 * Holds one shared float constant, zero, equal to 0.
 */
package app.flow;

public abstract class Constants {

    public static final float zero = 0;
}
