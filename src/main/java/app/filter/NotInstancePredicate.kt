/*
 * Predicate that is true for any modifier element that is not a FilterTarget.
 */
package app.filter

val NotInstancePredicate: (ModifierElement) -> Boolean = { it !is FilterTarget }
