/*
 * Declares a yes/no check applied to one converted value.
 */
package app.json;

public interface TypeChecker {
    boolean matchesType(Object obj);
}
