// Bridge: the composer fields O (inserting) and P (compoundKeyHash) that compiled Kotlin code
// reads as properties of W.o_2.
package W

val o_2.O: Boolean get() = getO()
val o_2.P: Int get() = getP()
