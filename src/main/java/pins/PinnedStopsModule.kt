package pins

import support.LazyValue

/** The pinned routes and stops of the active city (the one of app.city2.PinsHolder), for the view models that read this holder. */
class PinnedStopsModule private constructor() {
    @JvmField val lazy: LazyValue<Any?> = LazyValue.of { app.city2.PinsHolder.instance }

    companion object {
        @JvmField val definition = PinnedStopsModule()
    }
}
