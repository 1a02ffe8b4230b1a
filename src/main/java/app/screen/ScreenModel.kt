package app.screen

/** The stops screen's state (screen.ScreenStateHolder), as the Kotlin screens name it. */
typealias ScreenModel = screen.ScreenStateHolder
