package appcore

/** The object App holds as its component; nothing in the app reads it. */
class AppComponent

/** What App declares itself: the owner of an [AppComponent]. */
interface AppComponentOwner
