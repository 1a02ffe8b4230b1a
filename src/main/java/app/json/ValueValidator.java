/*
 * Declares a default value and a validity test for converted values.
 */
package app.json;

public interface ValueValidator {
    Object getDefaultValue();

    boolean isValidValue(Object obj);
}
