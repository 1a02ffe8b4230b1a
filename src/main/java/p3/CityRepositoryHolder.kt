package p3

import H2.LazyValue
import app.city2.PinsHolder

/** The pinned routes and stops of the active city: the one of app.city2.PinsHolder. */
class CityRepositoryHolder private constructor() {
    @JvmField val lazyValue: LazyValue<Any?> = LazyValue.of { PinsHolder.instance }

    companion object {
        @JvmField val instance = CityRepositoryHolder()
    }
}
