package app.translate.ui

import A.B_2
import A.o0_2
import A.y_2
import B.I_2
import H0.s0_2
import W.J0_2
import W.O
import W.P
import W.getValue
import W.o_2
import W.v_2
import android.os.Build
import android.view.View
import androidx.compose.ui.platform.LocalView
import app.actions.ScopedLambda
import app.filters.FilterKey
import app.filters.FilterSection
import app.filters.FilterSections
import app.widgets.ListHeaders
import app.animations.AnimationLambda
import app.info.InfoViewModel
import app.infopanel.InfoComposables
import app.reorder.NoOpReorderHapticFeedback
import app.reorder.ReorderDefaults
import app.reorder.ReorderHapticFeedback
import app.reorder.ReorderStateLambda
import app.reorder.ReorderableListContent
import app.reorder.ReorderableListState
import app.reorder.ViewReorderHapticFeedback
import app.trips.MoveItemAction

/**
 * Composable lambda bodies of the screens in the build, chosen by [kind]: the roles of the
 * R8-merged app/translate/ui/TransitScreenLambda.kt that they use, moved here under the name their
 * callers use. Kinds 1-3 are the My tab's headers (a section loading, loaded, a group of it), kind 16
 * the sections editor's content (padding, composer, changed flags).
 */
class TransitScreenLambda(
  @JvmField val captured: Any?,
  @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

  override fun invoke(viewModel: Any?, result: Any?, journal: Any?): Any? {
    when (kind) {
      1 -> {
        val composer = result as o_2
        // Kinds 1 to 3 differ only in how the title resource is looked up: a map entry key, a bare
        // FilterKey, or a section's own resource.
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          ListHeaders.Header(
            x2.f_2.r0(FilterSections.titleRes((captured as Map.Entry<*, *>).key as FilterKey), composer), composer, 0)
        }
        return Unit
      }
      2 -> {
        val composer = result as o_2
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          ListHeaders.Header(x2.f_2.r0(FilterSections.titleRes(captured as FilterKey), composer), composer, 0)
        }
        return Unit
      }
      3 -> {
        val composer = result as o_2
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          FilterSections.SectionTitle(x2.f_2.r0((captured as FilterSection).titleRes, composer), composer, 0)
        }
        return Unit
      }
      16 -> return renderInfoAnimatedContent(viewModel, result, journal)
      else -> throw IllegalArgumentException("TransitScreenLambda kind $kind")
    }
  }

  // Animated info block above a reorderable list.
  private fun renderInfoAnimatedContent(viewModel: Any?, result: Any?, journal: Any?): Any? {
    val padding = viewModel as o0_2
    val composer = result as o_2
    val changedFlags = (journal as Number).toInt()
    if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.f(padding)) 4 else 2) else changedFlags) and 0x13) == 18 &&
      composer.x()
    ) {
      composer.K()
    } else {
      val columnModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, padding)
      val columnPolicy = y_2.a(A.j_2.c, i0.b_2.n, composer, 0)
      val compositeKeyHash = composer.P
      val localMap = composer.m()
      val materialized = i0.a_2.d(composer, columnModifier)
      val nodeConstructor = G0.j_2.b
      composer.U()
      if (composer.O) {
        composer.l(nodeConstructor)
      } else {
        composer.d0()
      }
      W.c_2.T(composer, G0.j_2.f, columnPolicy)
      W.c_2.T(composer, G0.j_2.e, localMap)
      val setCompositeKeyHash = G0.j_2.g
      if (composer.O || composer.G() != compositeKeyHash) {
        r8.a_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      W.c_2.T(composer, G0.j_2.d, materialized)
      val infoViewModel = captured as InfoViewModel
      val showInfo = (infoViewModel.showInfo as W.A_2).getValue() as Boolean
      composer.Q(2022775781)
      var rememberedSpec = composer.G()
      val empty = W.k_2.a
      // The transition spec has no inputs, so it is created once and never replaced.
      if (rememberedSpec === empty) {
        rememberedSpec = AnimationLambda(16)
        composer.a0(rememberedSpec)
      }
      val transitionSpec = rememberedSpec as Function1<*, *>
      composer.p(false)
      r7.g_2.a(showInfo, null, transitionSpec, null, "InfoAnimatedContent", null, InfoComposables.infoContent, composer,
        1597824, 42)
      composer.Q(770090857)
      val hapticFeedback: ReorderHapticFeedback
      // View-based haptics are only used on API 34+.
      if (Build.VERSION.SDK_INT >= 34) {
        val view = composer.k(LocalView) as View
        composer.Q(917070224)
        var rememberedFeedback = composer.G()
        // The view feedback is kept from the first composition and is not rebuilt when LocalView
        // later changes.
        if (rememberedFeedback === empty) {
          rememberedFeedback = ViewReorderHapticFeedback(view)
          composer.a0(rememberedFeedback)
        }
        hapticFeedback = rememberedFeedback as ViewReorderHapticFeedback
        composer.p(false)
      } else {
        hapticFeedback = NoOpReorderHapticFeedback
      }
      composer.p(false)
      val listState = I_2.a(0, 3, composer)
      composer.Q(2022838267)
      val moveChanged = composer.f(infoViewModel) or composer.h(hapticFeedback)
      var rememberedMove = composer.G()
      if (moveChanged || rememberedMove === empty) {
        rememberedMove = MoveItemAction(infoViewModel, hapticFeedback)
        composer.a0(rememberedMove)
      }
      val onMove = rememberedMove as Function2<*, *, *>
      composer.p(false)
      composer.Q(-2110148732)
      val scrollThreshold = ReorderDefaults.scrollThreshold
      composer.Q(407417400)
      // The threshold is converted from dp to pixels with the current density, before the reorder
      // state is created.
      val scrollThresholdPx = (composer.k(s0_2.f) as b1.b_2).Q(scrollThreshold)
      val rememberedScope = composer.G()
      val scope = ((if (rememberedScope === empty) b.b_2.z(W.c_2.B(composer), composer) else rememberedScope) as v_2).b
      val currentOnMove = W.c_2.P(onMove, composer)
      composer.Q(-255615148)
      val keysChanged = composer.f(scope) or composer.f(listState)
      // The reorder state is rebuilt when the threshold, scope, list state or the fixed 0.05f and
      // false arguments change; the move callback is passed through P so a new onMove does not
      // rebuild it.
      val stateChanged = composer.c(scrollThreshold) or keysChanged or composer.c(0.05f) or composer.g(false)
      var rememberedState = composer.G()
      if (stateChanged || rememberedState === empty) {
        rememberedState = ReorderableListState(listState, scope, currentOnMove, scrollThresholdPx)
        composer.a0(rememberedState)
      }
      val reorderState = rememberedState as ReorderableListState
      composer.p(false)
      composer.p(false)
      composer.p(false)
      composer.Q(2022845026)
      val reorderChanged = composer.f(reorderState)
      var rememberedDerived = composer.G()
      if (reorderChanged || rememberedDerived === empty) {
        rememberedDerived = W.c_2.G(ReorderStateLambda(reorderState, 2))
        composer.a0(rememberedDerived)
      }
      val derivedState = rememberedDerived as J0_2
      composer.p(false)
      // Reading the derived value here makes this composable recompose whenever the derived
      // reorder value changes, which restarts the keyed effect below.
      val derivedValue = derivedState.getValue()
      composer.Q(2022850595)
      val effectChanged = composer.f(infoViewModel) or composer.f(derivedState)
      var rememberedEffect = composer.G()
      if (effectChanged || rememberedEffect === empty) {
        rememberedEffect = ScopedLambda(4, infoViewModel, derivedState)
        composer.a0(rememberedEffect)
      }
      val effect = rememberedEffect as Function1<*, *>
      composer.p(false)
      W.c_2.c(derivedValue, effect, composer)
      // The list is given weight 1, so it takes the space left below the animated info block.
      val listModifier = B_2.G(androidx.compose.foundation.layout.c_2.a, 1.0f)
      composer.Q(2022860661)
      val contentChanged = composer.f(infoViewModel) or composer.h(reorderState) or composer.h(hapticFeedback)
      var rememberedContent = composer.G()
      if (contentChanged || rememberedContent === empty) {
        rememberedContent = ReorderableListContent(infoViewModel, reorderState, hapticFeedback, 1)
        composer.a0(rememberedContent)
      }
      val listContent = rememberedContent as Function1<*, *>
      composer.p(false)
      o6.d_2.a(listModifier, listState, null, null, null, null, false, listContent, composer, 0, 252)
      // This closes the column node opened at the top of the method.
      composer.p(true)
    }
    return Unit
  }
}
