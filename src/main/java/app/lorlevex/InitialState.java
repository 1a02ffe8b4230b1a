package app.lorlevex;

/**
 * UI state of the stop screen before any data is available.
 */
public final class InitialState implements StopUiState
{
    /**
     * The only instance. equals is not overridden, so comparisons match by identity with INSTANCE.
     */
    public static final InitialState INSTANCE = new InitialState();
}
