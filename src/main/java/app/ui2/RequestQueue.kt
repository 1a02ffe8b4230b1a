package app.ui2

import app.support.RequestOwner

class RequestQueue(ctx: (Any?) -> Any?) {
    var owner: RequestOwner? = null
    val ctx: (Any?) -> Any? = ctx
    val requests: RequestStats = RequestStats()

    /** Schedules a request while an owner is attached; otherwise hands back the no-op request. */
    fun postRequest(index: Int, constraints: Long): Request {
        val currentOwner = owner
        val request: Request
        // A handle is scheduled before it is returned. Without an owner nothing is scheduled, and
        // the shared no-op request comes back.
        if (currentOwner != null) {
            val handle = RequestHandle(currentOwner, index, constraints, requests)
            request = handle
            (currentOwner.scheduler as RequestScheduler).schedule(handle)
        } else {
            request = NoRequest.instance
        }
        return request
    }
}
