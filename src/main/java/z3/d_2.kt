package z3

import app.time.DayOfWeek
import app.time.OrdinalDate

/** One shifted date of the city: the date and the day of the week whose timetable runs on it. */
data class d_2(val date: OrdinalDate, val runsAs: DayOfWeek)
