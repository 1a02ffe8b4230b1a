package app.pages

/** The routes state that the compiled routes list reads: a list of routes or none. */
interface RoutesState
