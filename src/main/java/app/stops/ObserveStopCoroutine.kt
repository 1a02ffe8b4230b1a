package app.stops

import app.dispatch2.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

// When the repository reports "a", queues a LoadStopsCoroutine run on the screen
class ObserveStopCoroutine(
    private val repository: ActionDispatcher,
    private val viewModel: StopsViewModel,
): suspend (CoroutineScope) -> Unit {

    /** As the compiled view model builds it, with the continuation a suspend lambda takes (none). */
    constructor(repository: ActionDispatcher, viewModel: StopsViewModel, completion: kotlin.coroutines.Continuation<*>?) :
        this(repository, viewModel)

    /**
     * Runs once per invocation; it does not keep observing after the check.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {

        if (repository.check("a")) {
            // Stores the launch as a pending action rather than starting it, so the screen decides
            // when the reload runs.
            viewModel.screen.pendingAction.value = {
                viewModel.viewModelScope.launch(block = LoadStopsCoroutine(repository))
            }
        }

    }

}
