/*
 * Runs PinStateChecker under a 3000 ms timeout and throws IllegalStateException if it times out or
 * does not return true.
 */
package app.lorlevex

import kotlinx.coroutines.withTimeoutOrNull

class PinStateWaiter(private val viewModel: UpdateWidgetContinuation) {

    suspend operator fun invoke() {
        val success = withTimeoutOrNull(3000) {
            val checker = PinStateChecker(viewModel)
            checker()
        }
        if (success != true) {
            error("Failed to change stop pin state within 3000")
        }
    }

}
