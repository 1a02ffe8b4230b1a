package mapping

import support.LazyValue

/** The stop mapper, for the view models that read this holder. */
class StopMapperModule private constructor() {
    @JvmField val lazy: LazyValue<Any?> = LazyValue.of { lazyOf(StopMapper) }

    companion object {
        @JvmField val definition = StopMapperModule()
    }
}
