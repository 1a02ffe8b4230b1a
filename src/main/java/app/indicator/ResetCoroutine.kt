/*
 * Suspending task that hands its indicator node, with null, to MiscUtils.resetSuspend.
 */
package app.indicator

import app.util.MiscUtils

class ResetCoroutine(private val owner: IndicatorNode) {
    suspend fun run() {
        MiscUtils.resetSuspend(owner, null)
    }
}
