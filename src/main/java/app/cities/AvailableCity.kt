package app.cities

import app.flow.SettingValue
import app.timetable.model.CityId

/**
 * Describes an available city for selection.
 *
 * @param cityId   A unique city identifier. See [CityId].
 * @param cityName A name of the city that is rendered on UI.
 */
data class AvailableCity(

    @JvmField
    val cityId: String,
    val cityName: SettingValue,

) {

    /**
     * The id is wrapped in CityId so the printed form follows that type's own formatting rather
     * than the raw string.
     */
    override fun toString() =
        "AvailableCity(id=${CityId(cityId)}, name=$cityName)"
}
