package mytab

/** The navigation to the My tab's settings, as app/actions/DispatchAction.kt's kind 0 names it: the nav graph's NavLambda. */
typealias MyTabSettingsAction = app.routes.NavLambda
