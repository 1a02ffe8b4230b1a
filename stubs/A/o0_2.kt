// Bridge: foundation-layout's PaddingValues under a minified name (Kotlin code).
package A

typealias o0_2 = androidx.compose.foundation.layout.PaddingValues
