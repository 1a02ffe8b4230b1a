package app.actions

/** An action of a screen (closing the stop options sheet), as the Kotlin screens name its type. */
typealias ScreenLambda = () -> Any?
