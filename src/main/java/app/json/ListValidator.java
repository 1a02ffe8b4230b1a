/*
 * Declares a yes/no check over a whole list of parsed values.
 */
package app.json;

import java.util.List;

public interface ListValidator {
    boolean isValid(List list);
}
