/*
 * Exposes the selected-city flow of the CityRepository held in AppConfig's config, wrapped by
 * FlowBridge into the type the timetable reads.
 */
package app.notes

import app.settings3.AppConfig
import app.timetable.CityRepository as CitiesRepository

/** The city the person chose (app.timetable.CityRepository's selected city), as the route-stop timetable follows it. */
class NotesRepository {
    @JvmField val preferredCityFlow: s8.N = bridge.FlowBridge((AppConfig.config.value.value as CitiesRepository).selectedCityFlow)
}
