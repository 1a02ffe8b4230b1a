/*
 * Singleton factory function that returns a new QueueInstance on every call.
 */
package app.factory

internal object QueueSupplier : () -> Any? {
    override fun invoke(): QueueInstance {
        return QueueInstance()
    }
}
