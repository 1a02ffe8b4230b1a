package app.timetable.model

/** A tab of the home screen, under the name app.actions.HomePageSelector gives it. */
typealias TimetablePage = MainTab
