/*
 * Both aliases name the same type, so values pass between code using either name without
 * conversion.
 */
package app.state

/** The timetable-versions screen's state under the names its Kotlin code uses (state.ScreenStates). */
typealias TimetableState = state.ScreenStates
typealias StateHolder = state.ScreenStates
