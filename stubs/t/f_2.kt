// Bridge: a destination's content scope (Compose's AnimatedContentScope, animation.ContentScope
// holds it) under a minified name, as Kotlin code declares it.
package t

typealias f_2 = animation.ContentScope
