package app.actions

/** One action of an options sheet (the route and stop options). */
typealias OptionAction = app.arrivals.ArrivalItem
