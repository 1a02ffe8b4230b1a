package app.navigator

/** A navigation the nav graph hands a screen (app.routes.NavLambda): going to one destination. */
typealias Navigator = () -> Unit
