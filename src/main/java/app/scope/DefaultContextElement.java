/*
 * Holds one shared, stateless instance of an element implementing N1.b_2.
 */
package app.scope;

public final class DefaultContextElement implements N1.b_2 {
  public static final DefaultContextElement INSTANCE = new DefaultContextElement();
}
