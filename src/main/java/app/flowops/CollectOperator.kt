package app.flowops

import app.coroutines.ContinuationAdapter
import kotlinx.coroutines.flow.Flow

/** The view models' flow operators under the name the My tab's view model uses (app.coroutines.ContinuationAdapter: kind 6, onEach). */
class CollectOperator(kind: Int, delegate: Any?, payload: Any?) : Flow<Any?> by ContinuationAdapter(kind, delegate, payload)
