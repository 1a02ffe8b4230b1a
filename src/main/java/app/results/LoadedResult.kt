package app.results

import app.flow.ValueBox

/** A loaded section's content ([data]) in the My tab's state, the loaded state of a list (a ValueBox). */
class LoadedResult(@JvmField val data: Any?) : ValueBox(data)
