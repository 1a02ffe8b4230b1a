/*
 * Dispatches b() on type: types 0 and 1 call into the held I1.q_2 or S1.z_2, and any other type
 * runs the stored lambda with this callback as receiver.
 */
package app.ui.lifecycle

@Suppress("UNCHECKED_CAST")
class BackCallback : b.w_2 {
	val type: Int
	val state: Any

	constructor(state: Any, type: Int) : super(false) {
		this.type = type
		this.state = state
	}

	constructor(onBack: BackCallback.() -> Unit) : super(true) {
		type = 2
		state = onBack
	}

	override fun b() {
		when (type) {
			0 -> {
				state as I1.q_2
				state.F()
				if (state.l.a) state.U() else state.k.d()
			}
			1 -> {
				state as S1.z_2
				state.m()
			}
			else -> {
				state as (BackCallback.() -> Unit)
				state()
			}
		}
	}
}
