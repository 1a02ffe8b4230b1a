package mapping

import common.LazyValue

/** The stop mapper (mapping.StopMapper), for the search view model. */
object StopStateMapperProvider {
    @JvmField val lazy: LazyValue<Any?> = LazyValue.of { lazyOf(StopMapper) }
}
