/*
 * Calls a method by reflection on a stored receiver. The method is found once among the owner's
 * public methods by name and parameter count, and each invoke returns the method's result, or
 * Unit.
 */
package app.callbacks

import app.common.Invoker

/**
 * A bound reference to a method without arguments (receiver::method) as the compiled view models
 * build them: its arity, receiver, owner class, method name and JVM signature, its flags and the
 * kind R8 gave it. Calling it calls that method on the receiver.
 */
class FunctionRef(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : () -> Any?, Invoker {
    /**
     * single throws unless exactly one public method matches both name and arity. Signature, flags
     * and kind play no part in the lookup.
     */
    private val method = owner.methods.single { it.name == name && it.parameterCount == arity }

    /**
     * A void method's result, and also a null result, become Unit.
     */
    override fun invoke(): Any? = method.invoke(receiver).takeUnless { method.returnType == Void.TYPE } ?: Unit
}
