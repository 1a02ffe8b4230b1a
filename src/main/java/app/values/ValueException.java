/*
 * Unchecked exception for value errors, whose flag constructor can drop the message, the cause, or
 * both.
 */
package app.values;

@SuppressWarnings("unused")
public final class ValueException extends RuntimeException {
    private static final int ONLY_CAUSE = 1;
    private static final int ONLY_MESSAGE = ONLY_CAUSE << 1;

    public ValueException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Bit 1 sets the message to null and bit 2 sets the cause to null, so flags 3 keeps neither
     * and flags 0 keeps both.
     */
    public ValueException(int flags, String message, Exception cause) {
        super((flags & ONLY_CAUSE) != 0 ? null : message,
                (flags & ONLY_MESSAGE) != 0 ? null : cause);
    }
}
