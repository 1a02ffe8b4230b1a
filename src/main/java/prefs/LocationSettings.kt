package prefs

import inject.LazyValue
import inject.lazyValue

/** A service LocationViewModel takes from its holder (LocationSettingsProvider); nothing in the program reads a member of it. */
class LocationSettings

/** The one LocationSettings, made on first use. */
object LocationSettingsProvider {
    @JvmField
    val lazy: LazyValue<LocationSettings> = lazyValue { LocationSettings() }
}
