package app.actions

/** What a screen hands its navigation events to (the nav graph's callback of that destination). */
typealias UiEventListener = (Any?) -> Unit
