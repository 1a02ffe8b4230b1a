package app.settings

import S.f4_2
import app.actions.DispatchAction
import app.collectors.SettingsCollector

/**
 * Builds a flow that reads from [repository] and collects it into [viewModel].
 */
suspend fun collectSettingsJob(repository: f4_2, viewModel: SettingsViewModel) {
    // The flow is rebuilt on every call, and collection suspends here until the flow completes.
    val flow = W.c_2.U(DispatchAction(repository, 13))
    val collector = SettingsCollector(viewModel, 3)
    flow.c(collector)
}
