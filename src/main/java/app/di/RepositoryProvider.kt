/*
 * A single shared instance whose delegate, made through LazyValue.of, wraps a lambda that returns
 * AuthSuspendUtils.dispatcherHolder.
 */
package app.di

import app.auth.AuthSuspendUtils
import app.util.LazyValue

/** The login's holder of the auth repository: the one app.auth's holder makes (ServiceProvider 23). */
class RepositoryProvider private constructor() {
    @JvmField
    val delegate: LazyValue<Any?> = LazyValue.of { AuthSuspendUtils.dispatcherHolder }

    companion object {
        @JvmField
        val instance = RepositoryProvider()
    }
}
