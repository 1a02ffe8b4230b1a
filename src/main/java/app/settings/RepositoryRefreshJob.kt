package app.settings

import S.f4_2

/**
 * Awaits a single call to [f4_2.b] on [repository].
 */
suspend fun repositoryRefreshJob(repository: f4_2) {
    // Returns once that one call completes; nothing is repeated.
    repository.b()
}
