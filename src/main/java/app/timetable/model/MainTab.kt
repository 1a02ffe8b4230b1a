package app.timetable.model

/** The tabs of the home screen, in the order they are shown. */
enum class MainTab { Transport, Stops, My, Routes, Nearby }
