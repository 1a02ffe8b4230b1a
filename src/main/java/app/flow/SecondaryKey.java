/*
 * A second stateless CityResolverHolder with no members of its own, exposed as one shared
 * instance.
 */
package app.flow;

public final class SecondaryKey implements CityResolverHolder {
    public static final SecondaryKey instance = new SecondaryKey();
}
