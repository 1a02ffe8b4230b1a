// Bridge: Compose's Modifier under a minified name (Kotlin code; Java lines that cast to it are
// edited to the real type).
package i0

typealias q_2 = androidx.compose.ui.Modifier
