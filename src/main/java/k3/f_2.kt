package k3

/**
 * The holder of the home screen's city repository (a minified name that no file holds;
 * MainViewModel reads a.b): a k3.e_2 over the services of the moment.
 */
class f_2 private constructor() {
    @JvmField
    val b: H2.g_2 = object : H2.g_2 {
        override val value: Any get() = e_2()
        override fun isInitialized() = true
    }

    companion object {
        @JvmField val a = f_2()
    }
}
