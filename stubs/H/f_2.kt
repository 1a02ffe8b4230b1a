// Bridge: foundation's RoundedCornerShape under a minified name (Kotlin code; Java lines that
// declare it are edited to the real type).
package H

typealias f_2 = androidx.compose.foundation.shape.RoundedCornerShape
