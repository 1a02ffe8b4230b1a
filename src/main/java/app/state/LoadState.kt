/*
 * Idle and Loading carry no value, and because T is covariant they fit a LoadState of any type.
 */
package app.state

/** What a screen shows while it loads something: nothing asked yet, loading, or the value loaded. */
sealed interface LoadState<out T> {
    data object Idle : LoadState<Nothing>

    data object Loading : LoadState<Nothing>

    data class Loaded<T>(val value: T) : LoadState<T>
}
