package app.stops

import app.actions.DispatchAction
import app.dispatch2.ActionDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the one-time flag "a" (its hint was confirmed); the scope argument is unused.
 */
class LoadStopsCoroutine(
    private val repository: ActionDispatcher,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.clear("a")
    }

}
