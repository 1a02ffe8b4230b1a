package app.stops

import app.dispatch2.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// When the repository reports "a", queues a LoadStopsCoroutine run on the screen
class ObserveStopCoroutine(
    private val repository: ActionDispatcher,
    private val viewModel: StopsViewModel,
): suspend CoroutineScope.() -> Unit {

    /**
     * Runs once per invocation; it does not keep observing after the check.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {

        if (repository.check("a")) {
            // Stores the launch as a pending action rather than starting it, so the screen decides
            // when the reload runs.
            viewModel.screen.pendingAction.value = {
                scope.launch(block = LoadStopsCoroutine(repository))
            }
        }

    }

}
