/*
 * Checked exception built from a message and a causing exception.
 */
package app.storage;

public final class WrappedException extends Exception {

    public WrappedException(String str, Exception exc) {
        super(str.concat(""), exc);
    }
}
