/*
 * A mutable holder for two strings, both null until they are set.
 */
package app.nav.state;

public final class StringPair {
   public String first;
   public String second;
}
