/*
 * A TransportType that carries one int; TransportTypes builds values 1 to 10.
 */
package app.widget2;

public final class NumberedType implements TransportType {

    public final int value;

    public NumberedType(int value) {
        this.value = value;
    }
}
