/*
 * Wraps a String with equality and hashing on that string.
 */
package app.model;

/** A string-valued identifier; {@link #EMPTY} holds the empty string. */
public final class ExpressionResolver {
    public static final ExpressionResolver EMPTY = new ExpressionResolver("");

    public final String value;
    public ExpressionResolver(String val) {
        value = val;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // getClass equality admits only this exact class, and value must be non-null, since equals
        // and hashCode call methods on it.
        if (obj == null || getClass() != obj.getClass()) return false;
        var other = (ExpressionResolver)obj;
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
