package loader

import app.dispatch2.ActionDispatcher
import support.LazyValue

/** The one-time flags (app.dispatch2.ActionDispatcher), for the view models that read this holder. */
class StopLoaderModule private constructor() {
    private val flags by kotlin.lazy { ActionDispatcher() }
    @JvmField val lazy: LazyValue<Any?> = LazyValue.of { lazyOf(flags) }

    companion object {
        @JvmField val definition = StopLoaderModule()
    }
}
