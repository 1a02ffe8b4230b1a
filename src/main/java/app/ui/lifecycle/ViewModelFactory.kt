/*
 * The mode picks what a and b create. In mode 1, a always throws while b returns L1.K_2(). In
 * modes 0 and 2, b ignores extras and calls a. c forwards to b only in mode 2 and otherwise goes
 * to A.B_2.a.
 */
package app.ui.lifecycle

open class ViewModelFactory(val mode: Int) : L1.P {
	companion object {
		@JvmField
		var instance: ViewModelFactory? = null
	}

	override fun a(modelClass: Class<*>): L1.N =
		when (mode) {
			0 -> I1.t_2(true)
			1 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
			2 -> o2.y_2.u(modelClass)
			3 -> Q1.b_2()
			else -> S1.l_2()
		}

	override fun b(modelClass: Class<*>, extras: N1.d_2): L1.N =
		when (mode) {
			0 -> a(modelClass)
			1 -> L1.K_2()
			2 -> a(modelClass)
			3 -> Q1.b_2()
			else -> S1.l_2()
		}

	final override fun c(
		modelClass: kotlin.jvm.internal.e_2,
		extras: N1.d_2
	): L1.N =
		when (mode) {
			2 -> b(modelClass.e(), extras)
			else -> A.B_2.a(this, modelClass, extras)
		}
}
