/*
 * Builds a route label. RouteLabel wraps the caller's modifier with TransportModifierFactory for
 * the type and 12, and passes that with 8f, 0.0f and 2 to layout.a_2.l. It then runs the same node
 * and text steps as the badges in RouteComponents, but with i0.b_2.b for the measure policy and
 * style field m. RouteHeaders holds H.g_2.a(8) and is not read here.
 */
package app.arrivals

import S.Z5_2
import S.a6_2
import S.m5_2

import W.O
import W.P
import W.e0_2
import W.i0_2

import app.timetable.model.TransportType
import app.ui.draw.TransportModifierFactory
import app.ui.theme.TransportStyles

val RouteHeaders: H.f_2 = H.g_2.a(8)

fun RouteLabel(transportType: TransportType, text: String, modifier: i0.q_2, composer: W.o_2, changed: Int) {
	composer.S(-1611014683)
	val dirty = changed or (if (composer.f(transportType)) 4 else 2) or (if (composer.f(text)) 32 else 16)
	// Same test as RouteBadge: 146 needs bits 2, 16 and 128 with bit 1 clear.
	if ((dirty and 0x93) == 146 && composer.x()) {
		composer.K()
	} else {
		val labelModifier = androidx.compose.foundation.layout.a_2.l(
			i0.a_2.b(modifier, TransportModifierFactory(transportType, 12)),
			8f,
			0.0f,
			2
		)
		val measurePolicy = A.q_2.e(i0.b_2.b, false)
		val compoundKey = composer.P
		val locals: e0_2 = composer.m()
		val materialized = i0.a_2.d(composer, labelModifier)
		val nodeFactory = G0.j_2.b
		composer.U()
		if (composer.O) {
			composer.l(nodeFactory)
		} else {
			composer.d0()
		}
		W.c_2.T(composer, G0.j_2.f, measurePolicy)
		W.c_2.T(composer, G0.j_2.e, locals)
		val setCompoundKey = G0.j_2.g
		if (composer.O || composer.G() != compoundKey) {
			r8.a_2.k(compoundKey, composer, compoundKey, setCompoundKey)
		}
		W.c_2.T(composer, G0.j_2.d, materialized)
		m5_2.b(
			text, null, TransportStyles.contentColor(transportType, composer), 0L, 0L, null, 0L, 0, false, 0, 0,
			(composer.k(a6_2.a) as Z5_2).m, composer, (dirty shr 3) and 0xe, 0, 65530
		)
		composer.p(true)
	}
	val scope: i0_2? = composer.r()
	if (scope != null) {
		// Index 2 identifies this caller to RouteTextRestart; the badges use 0 and 1.
		scope.d = RouteTextRestart(transportType, text, modifier, changed, 2)
	}
}
