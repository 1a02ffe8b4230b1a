/*
 * Each instance runs the one handler fixed by mode on the argument it is invoked with, reading and
 * writing the shared state object. The secondary constructor fixes mode 3 and drops its second
 * argument. Modes 2 and 3 return a Boolean, and the others return Unit.
 */
package app.ui.input

// One class serves several text field callbacks; mode selects which one runs.
@Suppress("UNCHECKED_CAST")
class InputActionHandler(
	val state: I.b0_2,
	val mode: Int
) : (Any?) -> Any? {
	constructor(state: I.b0_2, ignored: N0.k_2) : this(state, 3)

	override fun invoke(o: Any?): Any? {
		return when (mode) {
			0 -> {
				val coordinates = o as E0.p_2?
				val layoutResult = state.d()
				if (layoutResult != null) {
					layoutResult.c = coordinates
				}
				Unit
			}

			1 -> {
				val focused = o as Boolean
				state.q.setValue(focused)
				Unit
			}

			2 -> {
				// Returns true only when state.d() was non-null and its a_5 was appended.
				val results = o as MutableList<Any?>
				var added = false
				if (state.d() != null) {
					results.add(state.d().a_5)
					added = true
				}
				added
			}

			3 -> {
				val text = o as P0.f_2
				val session = state.e
				val onValueChange = state.t
				if (session != null) {
					val commands = listOf<V0.i>(V0.f_2(), V0.a_2(text, 1))
					val value = state.d.k(commands)
					session.a(null, value)
					onValueChange.invoke(value)
				} else {
					// Without a session, the text replaces the value, with both arguments of
					// h.a_2.i set to its length; for example, "abc" gives (3, 3).
					val newText = text.b
					val length = newText.length
					onValueChange.invoke(V0.B_2(newText, h.a_2.i(length, length), 4))
				}
				true
			}

			4 -> {
				val action = (o as V0.l_2).a
				val runner = state.r
				// Codes 7, 2, 6, 5, 3 and 4 pick fields a to f of runner.b, which must be
				// non-null. Codes 1 and 0 pick nothing, and any other code throws.
				val callback = if (V0.l_2.a(action, 7)) {
					runner.b!!.a
				} else if (V0.l_2.a(action, 2)) {
					runner.b!!.b
				} else if (V0.l_2.a(action, 6)) {
					runner.b!!.c
				} else if (V0.l_2.a(action, 5)) {
					runner.b!!.d
				} else if (V0.l_2.a(action, 3)) {
					runner.b!!.e
				} else if (V0.l_2.a(action, 4)) {
					runner.b!!.f
				} else {
					if (!V0.l_2.a(action, 1) && !V0.l_2.a(action, 0)) {
						throw IllegalStateException("invalid ImeAction")
					}
					null
				}
				// With no callback, code 6 calls d(1) and code 5 calls d(2) on runner.c, code 7
				// calls a() on runner.a when present, and other codes do nothing.
				if (callback != null) {
					callback.invoke(runner)
				} else if (V0.l_2.a(action, 6)) {
					(runner.c as androidx.compose.ui.focus.b_2).d(1)
				} else if (V0.l_2.a(action, 5)) {
					(runner.c as androidx.compose.ui.focus.b_2).d(2)
				} else if (V0.l_2.a(action, 7)) {
					val keyboard = runner.a
					if (keyboard != null) {
						(keyboard as H0.t0_2).a()
					}
				}
				Unit
			}

			else -> {
				val value = o as V0.B_2
				val newText = value.a.b
				val previous = state.j
				// A null state.j also counts as a change, so k is reset.
				if (newText != previous?.b) {
					state.k.setValue(I.Q.None)
				}
				val zero = P0.I_2.b_3
				state.f(zero)
				state.e(zero)
				state.s.invoke(value)
				val scope = state.b
				val owner = scope.b
				owner?.p(scope, null)
				Unit
			}
		}
	}
}
