package l3

import H2.LazyValue

/** The active city's timetable data: the one of app.city.CityRepositoryHolder. */
class CityRepositoryHolder private constructor() {
    @JvmField val lazyValue: LazyValue<Any?> = LazyValue.of { app.city.CityRepositoryHolder.instance }

    companion object {
        @JvmField val instance = CityRepositoryHolder()
    }
}
