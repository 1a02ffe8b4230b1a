package l3

/**
 * The holder of the home screen's city data (a minified name that no file holds; MainViewModel
 * reads a.b): an m3.z_2 over the services of the moment.
 */
class b_2 private constructor() {
    @JvmField
    val b: H2.g_2 = object : H2.g_2 {
        override val value: Any get() = m3.z_2()
        override fun isInitialized() = true
    }

    companion object {
        @JvmField val a = b_2()
    }
}
