package app.stops

import app.actions.DispatchAction
import app.dispatch2.ActionDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches action "a" to the repository store; the scope argument is unused.
 */
class LoadStopsCoroutine(
    private val repository: ActionDispatcher,
) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.store.dispatch(DispatchAction("a"))
    }

}
