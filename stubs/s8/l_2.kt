// Bridge: kotlinx.coroutines flow operators under a minified class name: p(flow, scope) is
// launchIn.
package s8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

object l_2 {
    @JvmStatic
    fun p(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
