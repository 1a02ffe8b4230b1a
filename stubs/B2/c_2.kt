// Bridge: Navigation's AnimBuilder under a minified name (a enter, b exit animation; none by default).
package B2

class c_2 {
    /**
     * Only enter and exit exist here; the real AnimBuilder also has popEnter and popExit.
     */
    @JvmField var a = -1
    @JvmField var b = -1
}
