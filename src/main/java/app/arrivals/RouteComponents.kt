/*
 * Wraps a route's text in a box styled by transport type. RouteBadge, SmallRouteBadge and
 * OutlinedRouteBadge each combine the caller's modifier with a float constant and with
 * TransportStyles' container color and shape, then emit one node through the composer. They pass
 * the text, TransportStyles.contentColor and a style field to m5_2.b, and finally store a restart
 * object on the scope from composer.r(). RouteBadgePlaceholder builds the box without text. The
 * two constants are the only shared state.
 */
package app.arrivals

import S.Z5_2
import S.a6_2
import S.m5_2
import S.u0
import S.w0_2

import W.O
import W.P
import W.e0_2
import W.i0_2

import app.timetable.model.TransportType
import app.ui.theme.TransportStyles

object RouteComponents {
	/**
	 * Passed to layout.c_2.m by RouteBadge, RouteBadgePlaceholder and OutlinedRouteBadge;
	 * SmallRouteBadge passes outerPadding instead.
	 */
	const val innerPadding: Float = 48f
	const val outerPadding: Float = 32f

	@JvmStatic
	fun RouteBadge(transportType: TransportType, text: String, modifier: i0.q_2, composer: W.o_2, changed: Int) {
		composer.S(-446103391)
		// Bit 4 or 2 records the composer.f result for transportType, and bit 32 or 16 records the
		// result for text, both ORed onto the caller's changed flags.
		val dirty = changed or (if (composer.f(transportType)) 4 else 2) or (if (composer.f(text)) 32 else 16)
		// 0x93 keeps bits 1, 2, 16 and 128, and 146 needs all of them but bit 1. For example,
		// changed = 128 with both composer.f calls false gives 128|2|16 = 146; only then is
		// composer.x() called, and if it is true, K() runs instead of the body.
		if ((dirty and 0x93) == 146 && composer.x()) {
			composer.K()
		} else {
			val boxModifier = androidx.compose.foundation.a_2.b(
				androidx.compose.foundation.layout.c_2.m(modifier, innerPadding),
				TransportStyles.containerColor(transportType, composer),
				TransportStyles.shape(transportType)
			)
			val measurePolicy = A.q_2.e(i0.b_2.f, false)
			val compoundKey = composer.P
			val locals: e0_2 = composer.m()
			val materialized = i0.a_2.d(composer, boxModifier)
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
			// (dirty shr 3) and 0xe moves text's bits 16 and 32 down to 2 and 4. For example,
			// dirty 146 becomes 18, and the mask leaves 2; bit 8 of changed falls to 1 and is
			// masked off.
			m5_2.b(
				text, null, TransportStyles.contentColor(transportType, composer), 0L, 0L, null, 0L, 0, false, 0, 0,
				(composer.k(a6_2.a) as Z5_2).h, composer, (dirty shr 3) and 0xe, 0, 65530
			)
			composer.p(true)
		}
		val scope: i0_2? = composer.r()
		if (scope != null) {
			// The restart object keeps the caller's changed, not dirty, plus index 0;
			// SmallRouteBadge passes 1 and RouteLabel 2 to the same class.
			scope.d = RouteTextRestart(transportType, text, modifier, changed, 0)
		}
	}

	@JvmStatic
	fun RouteBadgePlaceholder(modifier: i0.q_2, composer: W.o_2, changed: Int) {
		composer.S(-915603594)
		if ((changed and 3) == 2 && composer.x()) {
			composer.K()
		} else {
			// The shape is always TransportType.Bus's and the color comes from composer.k(w0_2.a),
			// so the placeholder looks the same for every transport type.
			A.q_2.a(
				androidx.compose.foundation.a_2.b(
					androidx.compose.foundation.layout.c_2.m(modifier, innerPadding),
					(composer.k(w0_2.a) as u0).B,
					TransportStyles.shape(TransportType.Bus)
				),
				composer,
				0
			)
		}
		val scope: i0_2? = composer.r()
		if (scope != null) {
			scope.d = ModifierRestart(modifier, changed, 1)
		}
	}

	@JvmStatic
	fun SmallRouteBadge(transportType: TransportType, text: String, modifier: i0.q_2, composer: W.o_2, changed: Int) {
		composer.S(-731473182)
		val dirty = changed or (if (composer.f(transportType)) 4 else 2) or (if (composer.f(text)) 32 else 16)
		if ((dirty and 0x93) == 146 && composer.x()) {
			composer.K()
		} else {
			val boxModifier = androidx.compose.foundation.a_2.b(
				androidx.compose.foundation.layout.c_2.m(modifier, outerPadding),
				TransportStyles.containerColor(transportType, composer),
				TransportStyles.shape(transportType)
			)
			val measurePolicy = A.q_2.e(i0.b_2.f, false)
			val compoundKey = composer.P
			val locals: e0_2 = composer.m()
			val materialized = i0.a_2.d(composer, boxModifier)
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
			// Style field o, where RouteBadge and OutlinedRouteBadge read h.
			m5_2.b(
				text, null, TransportStyles.contentColor(transportType, composer), 0L, 0L, null, 0L, 0, false, 0, 0,
				(composer.k(a6_2.a) as Z5_2).o, composer, (dirty shr 3) and 0xe, 0, 65530
			)
			composer.p(true)
		}
		val scope: i0_2? = composer.r()
		if (scope != null) {
			scope.d = RouteTextRestart(transportType, text, modifier, changed, 1)
		}
	}

	@JvmStatic
	fun OutlinedRouteBadge(
		transportType: TransportType,
		text: String,
		borderColor: Long,
		modifier: i0.q_2,
		composer: W.o_2,
		changed: Int
	) {
		composer.S(1715496966)
		val dirty = changed or (if (composer.f(transportType)) 4 else 2) or (if (composer.f(text)) 32 else 16) or
			(if (composer.e(borderColor)) 256 else 128)
		// 0x493 adds bit 1024 to the 0x93 mask, and bit 1024 can only come from changed. For
		// example, changed = 1024 with all three checks false gives 1024|2|16|128 = 1170, which
		// passes.
		if ((dirty and 0x493) == 1170 && composer.x()) {
			composer.K()
		} else {
			val boxModifier = q7.a_2.d(
				androidx.compose.foundation.a_2.b(
					androidx.compose.foundation.layout.c_2.m(modifier, innerPadding),
					TransportStyles.containerColor(transportType, composer),
					TransportStyles.shape(transportType)
				),
				1f,
				borderColor,
				TransportStyles.shape(transportType)
			)
			val measurePolicy = A.q_2.e(i0.b_2.f, false)
			val compoundKey = composer.P
			val locals: e0_2 = composer.m()
			val materialized = i0.a_2.d(composer, boxModifier)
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
				(composer.k(a6_2.a) as Z5_2).h, composer, (dirty shr 3) and 0xe, 0, 65530
			)
			composer.p(true)
		}
		val scope: i0_2? = composer.r()
		if (scope != null) {
			scope.d = OutlinedRouteBadgeRestart(transportType, text, borderColor, modifier, changed)
		}
	}
}
