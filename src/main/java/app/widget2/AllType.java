/*
 * A stateless TransportType with one shared instance; TransportTypes puts it first in its list.
 */
package app.widget2;

public final class AllType implements TransportType {

    public static final AllType INSTANCE = new AllType();
}
