/*
 * Each invoke builds a new object by kind: 0 gives a ContextSource, and 1 or any other value gives
 * a ClockSource.
 */
package app.provider

class ServiceFactory(private val host: ProviderHost, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> ContextSource(host.owner.context, host.config)
        1 -> ClockSource(host.owner, host.config, 0)
        else -> ClockSource(host.owner, host.config, 1)
    }
}
