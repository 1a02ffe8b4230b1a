package app.viewmodels

/** The view model that the optimal route details share with the optimal routes list. */
typealias SelectionViewModel = app.pages.RoutesViewModel
