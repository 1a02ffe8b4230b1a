/*
 * Screen state shown while a city loads, holding its display value, which may be null.
 */
package app.translate.ui

import app.flow.SettingValue

data class LoadingState(
    val city: SettingValue?,
) : CityScreenState {

    override fun toString(): String = "Loading(cityName=$city)"
}
