// Bridge: foundation's LazyItemScope under a minified name.
package B

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
