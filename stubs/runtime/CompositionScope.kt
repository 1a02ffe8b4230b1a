// Bridge: Compose's CompositionLocalMap under an invented name.
package runtime

typealias CompositionScope = androidx.compose.runtime.CompositionLocalMap
