package app.widget3

/** The two layouts of the stop timetable board, Small and Large, in the order the sizes map to. */
enum class WidgetSize { Small, Large }
