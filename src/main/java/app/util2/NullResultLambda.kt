/*
 * A shared zero-argument function object whose every call returns null.
 */
package app.util2

object NullResultLambda : () -> Any? {

    override fun invoke(): Any? {
        return null
    }

}
