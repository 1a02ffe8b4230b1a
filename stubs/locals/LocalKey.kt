// Bridge: Compose UI's ProvidableModifierLocal under an invented name (locals.LocalKey).
package locals

typealias LocalKey = androidx.compose.ui.modifier.ProvidableModifierLocal<*>
