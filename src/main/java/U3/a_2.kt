/*
 * Holds one shared instance whose b field hands out a V3.w_2.
 */
package U3

/**
 * The holder of the home screen's timetable repository (a minified name that no file holds;
 * MainViewModel reads a.b): a V3.w_2 over the services of the moment.
 */
class a_2 private constructor() {
    @JvmField
    val b: H2.g_2 = object : H2.g_2 {
        // Every read of value constructs a new instance; nothing is cached between reads.
        override val value: Any get() = V3.w_2()
        override fun isInitialized() = true
    }

    companion object {
        @JvmField val a = a_2()
    }
}
