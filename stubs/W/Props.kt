// Bridge: the composer fields O (inserting) and P (compoundKeyHash) that compiled Kotlin code
// reads as properties of W.o_2, and a state's getValue() as it reads it on W.J0_2 and W.A_2.
package W

val o_2.O: Boolean get() = getO()
val o_2.P: Int get() = getP()

/** A state's value read the way Java code reads it, in Kotlin compiled code (getValue()). */
fun J0_2.getValue(): Any? = value
fun A_2.getValue(): Any? = value
