// Bridge: kotlin.Result.Failure (the failure a boxed result holds) under a minified name.
package Q7;

public final class i {
    /**
     * No equals is defined, so failures compare by identity, while kotlin.Result.Failure compares
     * their exceptions.
     */
    public final Throwable exception;

    public i(Throwable exception) {
        this.exception = exception;
    }
}
