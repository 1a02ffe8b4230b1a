package app.timetable.model

/** A city id as CityId prints it, for the logs. */
fun String.formatCityId(): String = CityId(this).toString()
