/*
 * Shares one ActionDispatcher, created lazily, through the LazyValue of a single instance.
 */
package a3

import H2.LazyValue
import app.dispatch2.ActionDispatcher

/** The one-time flags (app.dispatch2.ActionDispatcher) for the view models that read this holder. */
class StopLoaderHolder private constructor() {
    /**
     * Built on first access, then reused by every later read.
     */
    private val flags by lazy { ActionDispatcher() }
    @JvmField val lazyValue: LazyValue<Any?> = LazyValue.of { lazyOf(flags) }

    companion object {
        @JvmField val instance = StopLoaderHolder()
    }
}
