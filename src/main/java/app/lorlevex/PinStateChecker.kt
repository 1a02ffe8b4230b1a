/*
 * Saves the view model's stop key through the city repository, using saveCityNumber when the stop
 * is pinned and saveCityCode otherwise, then returns true.
 */
package app.lorlevex

class PinStateChecker(
    private val viewModel: UpdateWidgetContinuation,
) {
    suspend operator fun invoke(): Boolean {
        val pinned = viewModel.state.isPinned.value
        if (pinned) {
            viewModel.cityRepository.saveCityNumber(viewModel.stopKey)
        } else {
            viewModel.cityRepository.saveCityCode(viewModel.stopKey)
        }
        return true
    }
}
