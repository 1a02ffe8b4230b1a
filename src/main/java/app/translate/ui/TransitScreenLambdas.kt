/*
 * Supplies the bodies of several screens as one Function3 whose fixed [kind] picks the branch in
 * invoke: kinds 1, 2 and 3 draw a header from captured filter data, 20 draws a city row from a
 * captured AvailableCity, 16 draws the sections editor from a captured InfoViewModel, and any
 * other kind throws. Each branch casts the three untyped arguments: the second is always the o_2
 * composer and the third a Number of changed flags, while only kind 16 reads the first, as
 * padding. In kind 16 each remembered object feeds the next: the list state and the move action
 * build a ReorderableListState, which then drives a derived state, an effect and the list content.
 */
package app.translate.ui

import A.B_2
import A.v0_2
import A.z0_2
import S.Z5_2
import S.a6_2
import S.m5_2
import S.u0
import S.w0_2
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
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import androidx.compose.ui.platform.LocalView
import app.actions.ScopedLambda
import app.cities.AvailableCity
import app.cities.CityListDefaults
import app.common.TextResolver
import app.theme.CityColors
import app.theme.CityTheme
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
import p0.L_2
import p0.t_2

/**
 * Composable lambda bodies of the screens in the build, chosen by [kind]: the roles of the
 * R8-merged app/translate/ui/TransitScreenLambda.kt that they use, moved here under the name their
 * callers use. Kinds 1-3 are the My tab's headers (a section loading, loaded, a group of it), kind 16
 * the sections editor's content (padding, composer, changed flags), kind 20 a city's row in the
 * choose-city list (its card's column scope, composer, changed flags).
 */
class TransitScreenLambda(
  @JvmField val captured: Any?,
  @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

  // City row: coloured badge with initials, the name and a start icon.
  private fun renderStationCard(viewModel: Any?, result: Any?, journal: Any?): Any? {
    val composer = result as o_2
    // Only the 0x11 bits of the flags are tested. Flags 16 give 16 and 0x11 = 16, so composer.x()
    // decides the branch; flags 17 give 17, so the row is drawn whatever x() returns.
    if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
      composer.K()
    } else {
      val modifierCompanion = i0.n_2.a
      val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
      val centerVertically = i0.b_2.l
      val rowPolicy = v0_2.b(A.j_2.a, centerVertically, composer, 48)
      val compositeKeyHash = composer.P
      val localMap = composer.m()
      val materialized = i0.a_2.d(composer, fillMaxWidth)
      val nodeConstructor = G0.j_2.b
      composer.U()
      if (composer.O) {
        composer.l(nodeConstructor)
      } else {
        composer.d0()
      }
      val setMeasurePolicy = G0.j_2.f
      W.c_2.T(composer, setMeasurePolicy, rowPolicy)
      val setLocalMap = G0.j_2.e
      W.c_2.T(composer, setLocalMap, localMap)
      val setCompositeKeyHash = G0.j_2.g
      // r8.a_2.k runs when composer.O is true or composer.G() differs from the hash read at the
      // start; the badge and icon box repeat this test with their own hashes.
      if (composer.O || composer.G() != compositeKeyHash) {
        r8.a_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      val setModifier = G0.j_2.d
      W.c_2.T(composer, setModifier, materialized)
      val rowScope = z0_2.a
      // The captured value must be an AvailableCity, or the cast throws ClassCastException.
      val city = captured as AvailableCity
      val cityName = TextResolver.resolve(city.cityName, composer)
      val cityId: String = city.cityId
      // Known cities take their theme colours, others a colour picked from the id's hash.
      val badgeBackground: Long
      if (cityId == "baranavicy") {
        // Every branch passes its own constant to composer.Q and follows it with
        // composer.p(false), so the two calls stay paired on every path.
        composer.Q(-1402745652)
        badgeBackground = (composer.k(CityTheme.LocalCityColors) as CityColors).baranavicyBackground
        composer.p(false)
      } else if (cityId == "brest") {
        composer.Q(-1402743700)
        badgeBackground = (composer.k(CityTheme.LocalCityColors) as CityColors).brestBackground
        composer.p(false)
      } else {
        composer.Q(-1402742634)
        composer.p(false)
        // The remainder is taken before Math.abs, so a negative hash still lands in 0..4. For
        // example, a hash of -7 gives -7 % 5 = -2, then bucket 2 and background t_2.h.
        val bucket = Math.abs(cityId.hashCode() % 5)
        badgeBackground = when (bucket) {
          0 -> t_2.c
          1 -> t_2.g
          2 -> t_2.h
          3 -> t_2.f
          else -> t_2.b
        }
      }
      // The label colour repeats the same id tests and the same bucket, so each id always gets the
      // same pair. Buckets 1 and 2 use t_2.b and the others t_2.d, so the -7 example pairs t_2.h
      // with t_2.b.
      val labelColor: Long
      if (cityId == "baranavicy") {
        composer.Q(-1476357105)
        labelColor = (composer.k(CityTheme.LocalCityColors) as CityColors).baranavicyContent
        composer.p(false)
      } else if (cityId == "brest") {
        composer.Q(-1476355089)
        labelColor = (composer.k(CityTheme.LocalCityColors) as CityColors).brestContent
        composer.p(false)
      } else {
        composer.Q(-1476353959)
        composer.p(false)
        val bucket = Math.abs(cityId.hashCode() % 5)
        labelColor = when (bucket) {
          0 -> t_2.d
          1 -> t_2.b
          2 -> t_2.b
          3 -> t_2.d
          else -> t_2.d
        }
      }
      val startPadding = 16f
      // The badge gets a start padding of 16 and a size of CityListDefaults.itemHeight / 2, and
      // then its background in shape H.g_2.a. The name further on reuses the same 16 start
      // padding.
      val badgeModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.m(
        androidx.compose.foundation.layout.a_2.n(modifierCompanion, startPadding, 0f, 0f, 0f, 14),
        CityListDefaults.itemHeight / 2), badgeBackground, H.g_2.a)
      val center = i0.b_2.f
      val badgePolicy = A.q_2.e(center, false)
      val badgeKeyHash = composer.P
      val badgeLocalMap = composer.m()
      val badgeMaterialized = i0.a_2.d(composer, badgeModifier)
      composer.U()
      if (composer.O) {
        composer.l(nodeConstructor)
      } else {
        composer.d0()
      }
      W.c_2.T(composer, setMeasurePolicy, badgePolicy)
      W.c_2.T(composer, setLocalMap, badgeLocalMap)
      if (composer.O || composer.G() != badgeKeyHash) {
        r8.a_2.k(badgeKeyHash, composer, badgeKeyHash, setCompositeKeyHash)
      }
      W.c_2.T(composer, setModifier, badgeMaterialized)
      // take(2) returns fewer characters for short names: a one-letter name shows one character,
      // and an empty resolved name leaves the badge blank.
      val initials = cityName.take(2)
      val typographyLocal = a6_2.a
      m5_2.b(initials, null, labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.k(typographyLocal) as Z5_2).h,
        composer, 0, 0, 65530)
      composer.p(true)
      val nameModifier = rowScope.a(androidx.compose.foundation.layout.a_2.n(modifierCompanion, startPadding, 0f, 0f, 0f,
        14), true)
      val colorSchemeLocal = w0_2.a
      m5_2.b(cityName, nameModifier, (composer.k(colorSchemeLocal) as u0).q, 0L, 0L, null, 0L, 0, false, 0, 0,
        (composer.k(typographyLocal) as Z5_2).h, composer, 0, 0, 65528)
      val iconBoxModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.d(
        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)), (composer.k(colorSchemeLocal) as u0).r, L_2.a_5)
      val iconBoxPolicy = A.q_2.e(center, false)
      val iconBoxKeyHash = composer.P
      val iconBoxLocalMap = composer.m()
      val iconBoxMaterialized = i0.a_2.d(composer, iconBoxModifier)
      composer.U()
      if (composer.O) {
        composer.l(nodeConstructor)
      } else {
        composer.d0()
      }
      W.c_2.T(composer, setMeasurePolicy, iconBoxPolicy)
      W.c_2.T(composer, setLocalMap, iconBoxLocalMap)
      if (composer.O || composer.G() != iconBoxKeyHash) {
        r8.a_2.k(iconBoxKeyHash, composer, iconBoxKeyHash, setCompositeKeyHash)
      }
      W.c_2.T(composer, setModifier, iconBoxMaterialized)
      // The vector is built only while U4.b_2.d is null and is then stored there, so every later
      // row and run reuses the first instance instead of rebuilding the path.
      var startIcon = U4.b_2.d
      if (startIcon == null) {
        val builder = v0.d_2("Filled.Start", 24f, 24f, 24f, 24f, false, 96)
        val defaultFillType = v0.A_2.a
        val fill = p0.U_2(t_2.b)
        val path = B2.n_2(3)
        path.n(14.59f, 7.41f)
        path.l(18.17f, 11.0f)
        path.i(6.0f)
        path.t(2.0f)
        path.j(12.17f)
        path.m(-3.59f, 3.59f)
        path.l(16.0f, 18.0f)
        path.m(6.0f, -6.0f)
        path.m(-6.0f, -6.0f)
        path.l(14.59f, 7.41f)
        path.d()
        path.n(2.0f, 6.0f)
        path.t(12.0f)
        path.j(2.0f)
        path.s(6.0f)
        path.i(2.0f)
        path.d()
        v0.d_2.a(builder, path.c, 0, fill, null, 1.0f, 0, 2, 1.0f)
        startIcon = builder.b()
        U4.b_2.d = startIcon
      }
      val iconTint = (composer.k(colorSchemeLocal) as u0).s
      // The colour filter depends on the API level: from 29 it comes from p0.m_2.a.a, and below
      // that a PorterDuffColorFilter is built, both from iconTint and 5.
      r1.b_2.a(startIcon, null,
        p0.l_2(iconTint, 5,
          if (Build.VERSION.SDK_INT >= 29) p0.m_2.a.a(iconTint, 5) else PorterDuffColorFilter(L_2.D(iconTint), L_2.H(5))),
        composer, 48, 60)
      composer.p(true)
      composer.p(true)
    }
    return Unit
  }

  /**
   * Dispatch depends only on kind, which is fixed at construction, so an instance always draws the
   * same content; an unknown kind throws IllegalArgumentException on every call.
   */
  override fun invoke(viewModel: Any?, result: Any?, journal: Any?): Any? {
    when (kind) {
      20 -> return renderStationCard(viewModel, result, journal)
      1 -> {
        val composer = result as o_2
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          // Kind 1 expects a Map.Entry whose key is a FilterKey, and kind 2 (below) the FilterKey
          // itself. Both map the key through FilterSections.titleRes and resolve it with
          // x2.f_2.r0, so the same key yields the same header.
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
          // Kind 3 takes the resource straight from the FilterSection and draws it with
          // SectionTitle instead of ListHeaders.Header.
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
    // The flags are completed first. When the bits in 6 are clear, 4 is added if
    // composer.f(padding) is true, otherwise 2, and the result masked with 0x13 must equal 18.
    // Flags 16 with f false give 18, so x() decides; with f true they give 20, which masks to 16,
    // so the content is drawn.
    if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.f(padding)) 4 else 2) else changedFlags) and 0x13) == 18 &&
      composer.x()
    ) {
      composer.K()
    } else {
      // The column's modifier comes from c_2.c, inset by the padding from the first argument.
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
      // showInfo is read through W.A_2.getValue on each run of this branch and must hold a
      // Boolean.
      val showInfo = (infoViewModel.showInfo as W.A_2).getValue() as Boolean
      composer.Q(2022775781)
      // AnimationLambda(16) is created only while the slot holds the W.k_2.a marker, so one
      // instance serves every later run. The same identity test against that marker guards each
      // remembered value below.
      var rememberedSpec = composer.G()
      val empty = W.k_2.a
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
      // The one listState object goes both to ReorderableListState and to the list call at the
      // end, so both work on the same list state.
      val listState = I_2.a(0, 3, composer)
      composer.Q(2022838267)
      // The move action is rebuilt when composer.f or composer.h report a change for the view
      // model or the feedback, or while the slot is empty. It reaches ReorderableListState through
      // W.c_2.P, not directly.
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
      // The threshold is converted by the b1.b_2 read from s0_2.f, and only the converted value
      // goes to ReorderableListState.
      val scrollThresholdPx = (composer.k(s0_2.f) as b1.b_2).Q(scrollThreshold)
      val rememberedScope = composer.G()
      // The v_2 is created through b.b_2.z only while the slot is empty, and its .b is the scope
      // that the state is keyed on and built with.
      val scope = ((if (rememberedScope === empty) b.b_2.z(W.c_2.B(composer), composer) else rememberedScope) as v_2).b
      val currentOnMove = W.c_2.P(onMove, composer)
      composer.Q(-255615148)
      val keysChanged = composer.f(scope) or composer.f(listState)
      // The state is rebuilt when the scope, the list state or the threshold changes; 0.05f and
      // false are compared as well, though the constructor here takes neither.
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
        // The derived object wraps ReorderStateLambda(reorderState, 2) and is rebuilt only when
        // the reorder state changes; its current value is read below and passed to W.c_2.c with
        // the effect.
        rememberedDerived = W.c_2.G(ReorderStateLambda(reorderState, 2))
        composer.a0(rememberedDerived)
      }
      val derivedState = rememberedDerived as J0_2
      composer.p(false)
      val derivedValue = derivedState.getValue()
      composer.Q(2022850595)
      val effectChanged = composer.f(infoViewModel) or composer.f(derivedState)
      var rememberedEffect = composer.G()
      if (effectChanged || rememberedEffect === empty) {
        // ScopedLambda(4, ...) captures the view model and the derived object, not its value, and
        // is recreated when either of them changes.
        rememberedEffect = ScopedLambda(4, infoViewModel, derivedState)
        composer.a0(rememberedEffect)
      }
      val effect = rememberedEffect as Function1<*, *>
      composer.p(false)
      W.c_2.c(derivedValue, effect, composer)
      val listModifier = B_2.G(androidx.compose.foundation.layout.c_2.a, 1.0f)
      composer.Q(2022860661)
      val contentChanged = composer.f(infoViewModel) or composer.h(reorderState) or composer.h(hapticFeedback)
      var rememberedContent = composer.G()
      if (contentChanged || rememberedContent === empty) {
        // The list content takes the view model, the reorder state and the feedback, and is
        // rebuilt when any of them changes; the move action reaches it only through the reorder
        // state.
        rememberedContent = ReorderableListContent(infoViewModel, reorderState, hapticFeedback, 1)
        composer.a0(rememberedContent)
      }
      val listContent = rememberedContent as Function1<*, *>
      composer.p(false)
      // The list gets the weighted modifier, the shared listState and the remembered content, and
      // its other arguments are left null or false.
      o6.d_2.a(listModifier, listState, null, null, null, null, false, listContent, composer, 0, 252)
      composer.p(true)
    }
    return Unit
  }
}
