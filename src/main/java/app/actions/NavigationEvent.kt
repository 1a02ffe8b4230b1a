package app.actions

/** What a screen asks the navigation to open: a chosen route (the route's stops). */
typealias NavigationEvent = app.cache.keys.RouteSelectedEvent
