// Bridge: a composable content lambda (of the composer and its changed flags) under an invented
// name.
package functions

typealias ContentSlot = (androidx.compose.runtime.Composer, Int) -> Any?
