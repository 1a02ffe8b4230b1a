package timetable

/** The timetable-versions screen's state under the name the slot-change cancel action uses. */
typealias SlotChangeState = state.ScreenStates
