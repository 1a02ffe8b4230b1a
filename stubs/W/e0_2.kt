// Bridge: Compose's CompositionLocalMap under a minified name.
package W

typealias e0_2 = androidx.compose.runtime.CompositionLocalMap
