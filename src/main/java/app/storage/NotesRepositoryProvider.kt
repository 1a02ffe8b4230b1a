/*
 * The factory builds a NotesRepository and returns it already initialised through lazyOf.
 */
package app.storage

import app.notes.NotesRepository

/** The chosen city's holder (app.notes.NotesRepository) for the route-stop timetable's view model, a new one for each. */
object NotesRepositoryProvider {
    @JvmField val lazyValue: app.core.LazyValue<Any?> = app.core.LazyValue.of { lazyOf(NotesRepository()) }
}
