/*
 * A stateless CityResolverHolder, exposed as one shared instance.
 */
package app.flow;

public final class PrimaryKey implements CityResolverHolder {
    public static final PrimaryKey instance = new PrimaryKey();
}
