// Bridge: a signal channel (r8.w_2, its receive as b()) under an invented name.
package coroutines;

public interface CoroutineContext extends r8.w_2 {
}
