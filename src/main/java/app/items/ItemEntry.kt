package app.items

/** A history entry a viewed row of the My tab is made of (app.util.merge hands them). */
typealias ItemEntry = Any?
