/*
 * The target method is looked up once, by name and arity, among owner's public methods, and each
 * call invokes it reflectively on receiver. Equality rests on receiver identity, owner and name,
 * never on arity, signature, flags or kind.
 */
package app.actions

/**
 * A bound function reference (receiver::method) as the compiled view models build them: the
 * reference's arity, receiver, owner class, method name and JVM signature, its flags and the kind
 * R8 gave it. Calling it calls the method of that name and arity on the receiver. Compiled code
 * casts it to the minified Function1 (d8.c_2) and KFunction (k8.e_2).
 */
class ReceiverDispatcher(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : (Any?) -> Any?, d8.c_2, k8.e_2 {
    /**
     * single throws at construction when no public method, or more than one, has this name and
     * parameter count.
     */
    private val method = owner.methods.single { it.name == name && it.parameterCount == arity }

    /**
     * A void method yields Unit, and a non-void method that returns null also yields Unit because
     * of the elvis.
     */
    override fun invoke(argument: Any?): Any? = method.invoke(receiver, argument).takeUnless { method.returnType == Void.TYPE } ?: Unit

    override fun equals(other: Any?): Boolean =
        other is ReceiverDispatcher && other.receiver === receiver && other.owner == owner && other.name == name

    override fun hashCode(): Int = (System.identityHashCode(receiver) * 31 + owner.hashCode()) * 31 + name.hashCode()
}
