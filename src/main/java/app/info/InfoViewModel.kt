package app.info

/** The sections editor's view model, as its compiled content (TransitScreenLambda kind 16) names it. */
typealias InfoViewModel = app.settings4.MyTabSettingsModel
