/*
 * Renders pieces of the transit screens as composable bodies. One Function3 class holds a captured
 * object and an integer kind, and invoke uses kind to pick which body runs. Each body casts its
 * first argument to a scope, padding or modifier, its second to the composer o_2, and its third to
 * integer change flags. Kinds 14, 15, 17, 18 and 19 go to private helpers, and renderStatusPanel
 * builds TransitScreenLambda(selected, 14), so one instance of the class supplies the sheet
 * content shown by another. Kind 12 returns a modifier, and every other kind returns Unit.
 */
package app.translate.ui

import A.B_2
import A.C_2
import A.o0_2
import A.v0_2
import A.y_2
import A.z0_2
import B.I_2
import H0.s0_2
import S.A1_2
import S.D2_2
import S.Z5_2
import S.a6_2
import S.f3_2
import S.k0_2
import S.m5_2
import S.u0
import S.u2_2
import S.w0_2
import S.z1_2
import W.J0_2
import W.N
import W.U_2
import W.o_2
import W.v_2
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import androidx.compose.ui.platform.LocalView
import app.actions.BoundAction
import app.actions.MenuToggleAction
import app.actions.ScopedLambda
import app.actions.UiEventHandler
import app.animations.AnimationLambda
import app.animations.LayerLambda
import app.cities.AvailableCity
import app.cities.CityListDefaults
import app.common.ErrorState
import app.common.LoadedState
import app.common.LoadingState
import app.common.TextResolver
import app.common.TransportStyle
import app.common.UiState
import app.details.DetailsItem
import app.details.DetailsListContent
import app.details.DetailsViewModel
import app.details.SheetStateEffect
import app.filters.ExpandableSection
import app.filters.FilterKey
import app.filters.FilterSection
import app.filters.FilterSections
import app.info.InfoViewModel
import app.infopanel.InfoComposables
import app.menus.MenuContent
import app.placeholders.EmptyPlaceholder
import app.prompts.ErrorAction
import app.prompts.FooterAction
import app.prompts.PromptComposables
import app.reorder.NoOpReorderHapticFeedback
import app.reorder.ReorderDefaults
import app.reorder.ReorderHapticFeedback
import app.reorder.ReorderStateLambda
import app.reorder.ReorderableListContent
import app.reorder.ReorderableListState
import app.reorder.ViewReorderHapticFeedback
import app.routes.IconEntry
import app.routes.RouteBadge
import app.schedule.ScheduleViewModel
import app.sheets.DetailsSheet
import app.lorlevex.PinButtonContent
import app.lorlevex.StopComposables
import app.lorlevex.StopViewModel
import app.theme.CityColors
import app.theme.CityTheme
import app.time.CalendarDate
import app.timetable.MethodReference
import app.timetable.TimetableComposables
import app.timetable.TimetableViewModel
import app.timetable.model.TransportType
import app.transit.TransitComposables
import app.transit.TransitFilterViewModel
import app.trips.MoveItemAction
import app.trips.RouteLeg
import app.trips.TripLegDefaults
import app.trips.WalkLeg
import app.widgets.ListHeaders
import i0.q_2
import java.util.Calendar
import kotlin.reflect.KFunction
import p0.L_2
import p0.t_2

/**
 * Composable lambda bodies for the transit screens; [kind] selects which one runs.
 */
class TransitScreenLambda(
  @JvmField val captured: Any?,
  @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

  // Details list with a bottom sheet for the selected item.
  private fun renderStatusPanel(viewModel: Any?, result: Any?, journal: Any?): Any? {
    val padding = viewModel as o0_2
    val composer = result as o_2
    // journal holds the change flags for the padding argument, and the later bit tests read it as
    // an Int.
    var changedFlags = (journal as Number).toInt()
    // When the caller gives no bits for padding (flags and 6 equal 0), the body works them out
    // itself. It sets 4 when composer.f(padding) returns true and 2 otherwise. For example,
    // journal 0 with f false becomes 2.
    if ((changedFlags and 6) == 0) {
      changedFlags = changedFlags or (if (composer.f(padding)) 4 else 2)
    }
    // The body is skipped only when the masked flags equal 18 (bits 0x2 and 0x10 set, bit 0x1
    // clear) and composer.x() also returns true. For example, 22 masks to 18 and may skip, while
    // 20 masks to 16 and always runs the body.
    if ((changedFlags and 0x13) == 18 && composer.x()) {
      composer.K()
    } else {
      val fillMaxSize = androidx.compose.foundation.layout.c_2.c
      composer.Q(443048096)
      val detailsViewModel = captured as DetailsViewModel
      // The list content is rebuilt only when composer.f reports a different DetailsViewModel or
      // the slot still holds the empty sentinel. Otherwise the DetailsListContent from an earlier
      // pass is reused, and the list lambda keeps its identity.
      val viewModelChanged = composer.f(detailsViewModel)
      var rememberedContent = composer.G()
      val empty = W.k_2.a
      if (viewModelChanged || rememberedContent === empty) {
        rememberedContent = DetailsListContent(detailsViewModel, 0)
        composer.a0(rememberedContent)
      }
      val listContent = rememberedContent as Function1<*, *>
      composer.p(false)
      // The expression (changedFlags shl 6) and 0x380 moves the padding bits into the bit field
      // for the third argument, and or 6 adds the bits for the first. For example, flags 4 become
      // 0x100, then 0x106.
      o6.d_2.a(fillMaxSize, null, padding, null, null, null, false, listContent, composer,
        ((changedFlags shl 6) and 0x380) or 6, 250)
      // The sheet state from f3_2.f is used three times: by the sheet, by the dismiss handler's
      // capture and by the effect at the end. All three therefore act on the same object.
      val sheetState = f3_2.f(6, 2, composer)
      val rememberedScope = composer.G()
      // b.b_2.z is only called while the slot holds the empty sentinel. The .b field of the
      // resulting v_2 is the scope that the dismiss handler captures.
      val scope = ((if (rememberedScope === empty) b.b_2.z(W.c_2.B(composer), composer) else rememberedScope) as v_2).b
      val selected = detailsViewModel.selectedItem.getValue() as DetailsItem?
      composer.Q(443061730)
      // The sheet is composed only while selectedItem holds a non-null DetailsItem. A null value
      // skips the whole sheet branch but keeps the list and the effect.
      if (selected != null) {
        composer.Q(443064734)
        val dismissChanged = composer.h(scope) or composer.f(sheetState)
        var rememberedDismiss = composer.G()
        if (dismissChanged || rememberedDismiss === empty) {
          // UiEventHandler variant 23 is rebuilt when composer.h reports a different scope or
          // composer.f a different sheet state. It becomes the sheet's dismiss callback.
          rememberedDismiss = UiEventHandler(23, scope, sheetState)
          composer.a0(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as Function0<*>
        composer.p(false)
        f3_2.a(onDismiss, null, sheetState, 0f, null, 0L, 0L, 0f, 0L, null, null, null,
          e0.f_2.b(-226521741, TransitScreenLambda(selected, 14), composer), composer, 0)
      }
      composer.p(false)
      composer.Q(443074882)
      val effectChanged = composer.f(sheetState) or composer.f(detailsViewModel)
      var rememberedEffect = composer.G()
      // SheetStateEffect is rebuilt when either the sheet state or the view model changes. W.c_2.h
      // then receives both of them together with the effect, so the effect always matches the
      // current pair.
      if (effectChanged || rememberedEffect === empty) {
        rememberedEffect = SheetStateEffect(sheetState, detailsViewModel, null)
        composer.a0(rememberedEffect)
      }
      val effect = rememberedEffect as Function2<*, *, *>
      composer.p(false)
      W.c_2.h(sheetState, detailsViewModel, effect, composer)
    }
    return Unit
  }

  // Bottom sheet content for the selected item, followed by a spacer.
  private fun renderSpacedContent(viewModel: Any?, result: Any?, journal: Any?): Any? {
    val columnScope = viewModel as C_2
    val composer = result as o_2
    var changedFlags = (journal as Number).toInt()
    if ((changedFlags and 6) == 0) {
      changedFlags = changedFlags or (if (composer.f(columnScope)) 4 else 2)
    }
    if ((changedFlags and 0x13) == 18 && composer.x()) {
      composer.K()
    } else {
      // Only the bits for the column scope (mask 0xe) are forwarded to DetailsSheet.Content. For
      // example, flags 0x14 forward 0x4.
      val scopeFlags = changedFlags and 0xe
      DetailsSheet.Content(columnScope, captured as DetailsItem, composer, scopeFlags)
      // A spacer sized by c_2.d with 8 follows the item content inside the same column scope.
      A.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(i0.n_2.a, 8f))
    }
    return Unit
  }

  // Pin button plus, on API 26+, an overflow menu.
  private fun renderPinToggle(viewModel: Any?, result: Any?, journal: Any?): Any? {
    val composer = result as o_2
    // This body has no scope argument, so the skip test uses mask 0x11. It may skip only when bit
    // 0x10 is set and bit 0x1 is clear: for example 16 may skip, but 17 or 0 always render.
    if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
      composer.K()
    } else {
      composer.Q(1376355577)
      val stopViewModel = captured as StopViewModel
      val viewModelChanged = composer.f(stopViewModel)
      var remembered = composer.G()
      val empty = W.k_2.a
      // A MethodReference to StopViewModel.onPinToggle is built only when composer.f reports a
      // different view model or the slot is unset. The button keeps the same callback while the
      // view model stays the same.
      if (viewModelChanged || remembered === empty) {
        val reference = MethodReference(0, stopViewModel, StopViewModel::class.java, "onPinToggle", "onPinToggle()V", 0, 6)
        composer.a0(reference)
        remembered = reference
      }
      val onPinToggle = remembered as KFunction<*>
      composer.p(false)
      // pinViewModel is the same captured object read again. It feeds both the pin icon content
      // and the overflow menu items.
      val pinViewModel = captured as StopViewModel
      D2_2.g(onPinToggle as Function0<*>, null, false, null,
        e0.f_2.b(1337982038, PinButtonContent(pinViewModel, 1), composer), composer, 196608, 30)
      // The overflow menu is emitted only on API level 26 and above. Older devices get the pin
      // button alone.
      if (Build.VERSION.SDK_INT >= 26) {
        val modifierCompanion = i0.n_2.a
        val boxPolicy = A.q_2.e(i0.b_2.b, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = i0.a_2.d(composer, modifierCompanion)
        val nodeConstructor = G0.j_2.b
        // A box node is opened here. When composer.O is true, composer.l builds it with
        // nodeConstructor; otherwise composer.d0() runs. The measure policy, local map, key hash
        // and modifier are then written in that order.
        composer.U()
        if (composer.O) {
          composer.l(nodeConstructor)
        } else {
          composer.d0()
        }
        W.c_2.T(composer, G0.j_2.f, boxPolicy)
        W.c_2.T(composer, G0.j_2.e, localMap)
        val setCompositeKeyHash = G0.j_2.g
        // The key hash is written only when composer.O is true or the value from composer.G()
        // differs from compositeKeyHash. Otherwise the earlier write is kept.
        if (composer.O || composer.G() != compositeKeyHash) {
          r8.a_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        W.c_2.T(composer, G0.j_2.d, materialized)
        composer.Q(908999176)
        var rememberedState = composer.G()
        // Menu visibility starts as false. The state object is created only while its slot holds
        // the sentinel, so later passes reuse it, and both toggles below capture this one object.
        if (rememberedState === empty) {
          rememberedState = W.c_2.M(false, N.g)
          composer.a0(rememberedState)
        }
        val menuExpanded = rememberedState as U_2
        composer.p(false)
        composer.Q(909002015)
        var rememberedOpen = composer.G()
        if (rememberedOpen === empty) {
          // The open handler is MenuToggleAction variant 6 and the dismiss handler is variant 7,
          // both on menuExpanded. Neither has a key, because the state they capture is itself
          // built once.
          rememberedOpen = MenuToggleAction(menuExpanded, 6)
          composer.a0(rememberedOpen)
        }
        val onOpen = rememberedOpen as Function0<*>
        composer.p(false)
        D2_2.g(onOpen, null, false, null, StopComposables.menuButtonIcon, composer, 196614, 30)
        // expanded is read on each pass that runs this branch and passed to S.u_2.a with the
        // dismiss handler. MenuContent variant 8 renders the items for pinViewModel.
        val expanded = menuExpanded.getValue() as Boolean
        composer.Q(909016960)
        var rememberedDismiss = composer.G()
        if (rememberedDismiss === empty) {
          rememberedDismiss = MenuToggleAction(menuExpanded, 7)
          composer.a0(rememberedDismiss)
        }
        val onDismiss = rememberedDismiss as Function0<*>
        composer.p(false)
        S.u_2.a(expanded, onDismiss, null, 0L, null, null, null, 0L, 0f, 0f,
          e0.f_2.b(-1314034689, MenuContent(8, pinViewModel, menuExpanded), composer), composer, 48)
        // composer.p(true) closes the box opened above. It sits inside the API check, so it only
        // runs when that box was opened.
        composer.p(true)
      }
    }
    return Unit
  }

  // Centered footer button.
  private fun renderHeaderText(viewModel: Any?, result: Any?, journal: Any?): Any? {
    val composer = result as o_2
    if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
      composer.K()
    } else {
      val modifierCompanion = i0.n_2.a
      // The box takes the full width with a top offset, and its content is aligned by i0.b_2.f.
      val boxModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.a, 0f, 24f, 0f,
        0f, 13)
      val boxPolicy = A.q_2.e(i0.b_2.f, false)
      val compositeKeyHash = composer.P
      val localMap = composer.m()
      val materialized = i0.a_2.d(composer, boxModifier)
      val nodeConstructor = G0.j_2.b
      composer.U()
      if (composer.O) {
        composer.l(nodeConstructor)
      } else {
        composer.d0()
      }
      W.c_2.T(composer, G0.j_2.f, boxPolicy)
      W.c_2.T(composer, G0.j_2.e, localMap)
      val setCompositeKeyHash = G0.j_2.g
      if (composer.O || composer.G() != compositeKeyHash) {
        r8.a_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      W.c_2.T(composer, G0.j_2.d, materialized)
      // The button calls the captured FooterAction's onClick as stored, without a remembered
      // wrapper. Its label is PromptComposables.showMoreLabel, and it is padded on the sides by
      // a_2.l.
      D2_2.b((captured as FooterAction).onClick, androidx.compose.foundation.layout.a_2.l(modifierCompanion, 16f, 0f, 2),
        false, null, null, null, null, PromptComposables.showMoreLabel, composer, 805306416, 508)
      composer.p(true)
    }
    return Unit
  }

  // Error message with a retry button.
  private fun renderTitleWithIcon(viewModel: Any?, result: Any?, journal: Any?): Any? {
    val composer = result as o_2
    if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
      composer.K()
    } else {
      val modifierCompanion = i0.n_2.a
      val columnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 32f, 24f)
      val centerHorizontally = i0.b_2.o
      // The column centers its children horizontally and is padded by 32 and 24 through a_2.k. Its
      // node setup follows the same write order as the box in renderPinToggle.
      val columnPolicy = y_2.a(A.j_2.c, centerHorizontally, composer, 48)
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
      // The message comes from a string resource. Its color and text style are the values
      // composer.k returns for w0_2.a and a6_2.a.
      m5_2.b(x2.f_2.r0(2131624061, composer), null, (composer.k(w0_2.a) as u0).w, 0L, 0L, null, 0L, 0, false, 0, 0,
        (composer.k(a6_2.a) as Z5_2).k, composer, 0, 0, 65530)
      // The retry button invokes the captured ErrorAction.onRetry, uses
      // PromptComposables.retryLabel, and has 16 padding on all sides from a_2.j.
      D2_2.b((captured as ErrorAction).onRetry, androidx.compose.foundation.layout.a_2.j(modifierCompanion, 16f), false,
        null, null, null, null, PromptComposables.retryLabel, composer, 805306416, 508)
      composer.p(true)
    }
    return Unit
  }

  override fun invoke(viewModel: Any?, result: Any?, journal: Any?): Any? {
    val modifierCompanion = i0.n_2.a
    // empty is the value each remember check below compares against before building and storing a
    // new object.
    val empty = W.k_2.a
    when (kind) {
      0 -> {
        val composer = result as o_2
        // HeaderItem's title is optional. A null title skips TextResolver.resolve, and an empty
        // string goes into the format resource, so the label is still emitted.
        val title = (captured as HeaderItem).title
        // This branch has no skip test and renders on every call.
        composer.Q(626250352)
        val text: String?
        if (title == null) {
          text = null
        } else {
          text = TextResolver.resolve(title, composer)
        }
        composer.p(false)
        val label = x2.f_2.s0(2131624108, arrayOf<Any>(text ?: ""), composer)
        val labelModifier = androidx.compose.foundation.layout.a_2.n(i0.n_2.a, 0f, 8f, 0f, 0f, 13)
        val color = (composer.k(w0_2.a) as u0).q
        val style = (composer.k(a6_2.a) as Z5_2).k
        m5_2.b(label, labelModifier, color, 0L, 0L, a1.i(3), 0L, 0, false, 0, 0, style, composer, 48, 0, 65016)
        return Unit
      }
      4 -> {
        val composer = result as o_2
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          composer.Q(-1286041274)
          // The reference to ExpandableSection.onClick is rebuilt only when composer.f reports a
          // different section. The whole full-width row is made clickable with it.
          val section = captured as ExpandableSection
          val sectionChanged = composer.f(section)
          var remembered = composer.G()
          if (sectionChanged || remembered === empty) {
            val reference = BoundAction(0, section, ExpandableSection::class.java, "onClick", "onClick()V", 0, 9)
            composer.a0(reference)
            remembered = reference
          }
          val onClickReference = remembered as KFunction<*>
          composer.p(false)
          val onClick = onClickReference as Function0<*>
          val clickableModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.a, false,
            null, onClick, 7)
          val expandedRotation = 0f
          val rowModifier = androidx.compose.foundation.layout.a_2.l(clickableModifier, 0f, 8f, 1)
          val rowPolicy = v0_2.b(A.j_2.e, i0.b_2.l, composer, 54)
          val compositeKeyHash = composer.P
          val localMap = composer.m()
          val materialized = i0.a_2.d(composer, rowModifier)
          val nodeConstructor = G0.j_2.b
          composer.U()
          if (composer.O) {
            composer.l(nodeConstructor)
          } else {
            composer.d0()
          }
          W.c_2.T(composer, G0.j_2.f, rowPolicy)
          W.c_2.T(composer, G0.j_2.e, localMap)
          val setCompositeKeyHash = G0.j_2.g
          if (composer.O || composer.G() != compositeKeyHash) {
            r8.a_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          W.c_2.T(composer, G0.j_2.d, materialized)
          val expandable = captured as ExpandableSection
          // The label picks its string resource from isExpanded. The same flag drives the arrow
          // below, so the label and arrow always agree.
          m5_2.b(x2.f_2.r0(if (expandable.isExpanded()) 2131624205 else 2131624106, composer), null,
            (composer.k(w0_2.a) as u0).q, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.k(a6_2.a) as Z5_2).l, composer, 0,
            0, 65530)
          // The arrow's target is 180 while the section is collapsed and expandedRotation (0)
          // while it is expanded. The value u.h_2.b returns for that target is what the layer
          // lambda receives.
          val rotation = u.h_2.b(if (!expandable.isExpanded()) 180.0f else expandedRotation, null, composer, 3072, 22)
          val arrowIcon = o2.y_2.L()
          val iconModifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion, 16f)
          composer.Q(-456627732)
          val rotationChanged = composer.f(rotation)
          var rememberedLayer = composer.G()
          // LayerLambda variant 4 is rebuilt whenever composer.f reports a new rotation value. It
          // is applied through androidx.compose.ui.graphics.a_2.a to the 16-sized arrow icon.
          if (rotationChanged || rememberedLayer === empty) {
            rememberedLayer = LayerLambda(rotation, 4)
            composer.a0(rememberedLayer)
          }
          val layerBlock = rememberedLayer as Function1<*, *>
          composer.p(false)
          u2_2.a(arrowIcon, null, androidx.compose.ui.graphics.a_2.a(iconModifier, layerBlock), 0L, composer, 48, 8)
          composer.p(true)
        }
        return Unit
      }
      5 -> {
        val composer = result as o_2
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          val itemModifier = i0.n_2.a
          // The column holds the leg's time text with a small start offset, followed by a nested
          // row.
          val columnPolicy = y_2.a(A.j_2.c, i0.b_2.n, composer, 0)
          val compositeKeyHash = composer.P
          val localMap = composer.m()
          val materialized = i0.a_2.d(composer, itemModifier)
          val nodeConstructor = G0.j_2.b
          composer.U()
          if (composer.O) {
            composer.l(nodeConstructor)
          } else {
            composer.d0()
          }
          val setMeasurePolicy = G0.j_2.f
          W.c_2.T(composer, setMeasurePolicy, columnPolicy)
          val setLocalMap = G0.j_2.e
          W.c_2.T(composer, setLocalMap, localMap)
          val setCompositeKeyHash = G0.j_2.g
          if (composer.O || composer.G() != compositeKeyHash) {
            r8.a_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          val setModifier = G0.j_2.d
          W.c_2.T(composer, setModifier, materialized)
          val leg = captured as RouteLeg
          m5_2.b(leg.time.toString(), androidx.compose.foundation.layout.a_2.n(itemModifier, 4f, 0f, 0f, 0f, 14),
            0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.k(a6_2.a) as Z5_2).l, composer, 48, 0, 65532)
          val centerVertically = i0.b_2.l
          // The inner row reuses the constructor and setters fetched for the column. Its own key
          // hash and local map are read again, because the row is a separate node.
          val rowPolicy = v0_2.b(A.j_2.a, centerVertically, composer, 48)
          val rowKeyHash = composer.P
          val rowLocalMap = composer.m()
          val rowMaterialized = i0.a_2.d(composer, itemModifier)
          composer.U()
          if (composer.O) {
            composer.l(nodeConstructor)
          } else {
            composer.d0()
          }
          W.c_2.T(composer, setMeasurePolicy, rowPolicy)
          W.c_2.T(composer, setLocalMap, rowLocalMap)
          if (composer.O || composer.G() != rowKeyHash) {
            r8.a_2.k(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
          }
          W.c_2.T(composer, setModifier, rowMaterialized)
          val transportType = leg.transportType
          // TransportStyle.icon and RouteBadge.RouteNumber both use the same transportType, so the
          // icon and the number badge always match.
          u2_2.a(TransportStyle.icon(transportType), null, null, (composer.k(w0_2.a) as u0).q, composer, 48, 4)
          val numberModifier = androidx.compose.foundation.layout.a_2.n(itemModifier, 2f, 0f, 0f, 0f, 14)
          RouteBadge.RouteNumber(transportType, leg.routeNumber, numberModifier, composer, 384)
          // There are two closes: the first ends the inner row and the second ends the column, in
          // reverse order of opening.
          composer.p(true)
          composer.p(true)
        }
        return Unit
      }
      6 -> {
        val composer = result as o_2
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          val rowModifier = TripLegDefaults.rowModifier
          val centerVertically = i0.b_2.l
          val rowPolicy = v0_2.b(A.j_2.a, centerVertically, composer, 48)
          val compositeKeyHash = composer.P
          val localMap = composer.m()
          val materialized = i0.a_2.d(composer, rowModifier)
          val nodeConstructor = G0.j_2.b
          composer.U()
          if (composer.O) {
            composer.l(nodeConstructor)
          } else {
            composer.d0()
          }
          W.c_2.T(composer, G0.j_2.f, rowPolicy)
          W.c_2.T(composer, G0.j_2.e, localMap)
          val setCompositeKeyHash = G0.j_2.g
          if (composer.O || composer.G() != compositeKeyHash) {
            r8.a_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          W.c_2.T(composer, G0.j_2.d, materialized)
          // The walking icon is built from its path the first time it is needed and stored in the
          // static a.a_2.a. Every later pass, on any instance, finds it non-null and skips the
          // building.
          var walkIcon = a.a_2.a
          if (walkIcon == null) {
            val builder = v0.d_2("AutoMirrored.Filled.DirectionsWalk", 24f, 24f, 24f, 24f, true, 96)
            val defaultFillType = v0.A_2.a
            val fill = p0.U_2(t_2.b)
            val path = L7.b_2.g(13.5f, 5.5f)
            path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.q(-0.9f, -2.0f, -2.0f, -2.0f)
            path.q(-2.0f, 0.9f, -2.0f, 2.0f)
            path.q(0.9f, 2.0f, 2.0f, 2.0f)
            path.d()
            path.n(9.8f, 8.9f)
            path.l(7.0f, 23.0f)
            path.j(2.1f)
            path.m(1.8f, -8.0f)
            path.m(2.1f, 2.0f)
            path.t(6.0f)
            path.j(2.0f)
            path.t(-7.5f)
            path.m(-2.1f, -2.0f)
            path.m(0.6f, -3.0f)
            path.e(14.8f, 12.0f, 16.8f, 13.0f, 19.0f, 13.0f)
            path.t(-2.0f)
            path.f(-1.9f, 0.0f, -3.5f, -1.0f, -4.3f, -2.4f)
            path.m(-1.0f, -1.6f)
            path.f(-0.4f, -0.6f, -1.0f, -1.0f, -1.7f, -1.0f)
            path.f(-0.3f, 0.0f, -0.5f, 0.1f, -0.8f, 0.1f)
            path.l(6.0f, 8.3f)
            path.s(13.0f)
            path.j(2.0f)
            path.s(9.6f)
            path.m(1.8f, -0.7f)
            v0.d_2.a(builder, path.c, 0, fill, null, 1.0f, 0, 2, 1.0f)
            walkIcon = builder.b()
            a.a_2.a = walkIcon
          }
          u2_2.a(walkIcon, null, null, 0L, composer, 48, 12)
          // The walk segment's minutes are shown as a plain number with the text style j.
          m5_2.b((captured as WalkLeg).segment.minutes.toString(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
            (composer.k(a6_2.a) as Z5_2).j, composer, 0, 0, 65534)
          composer.p(true)
        }
        return Unit
      }
      7 -> {
        val composer = result as o_2
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          val filterViewModel = captured as TransitFilterViewModel
          // One k0_2.a item is emitted per entry of the selection map, in the map's iteration
          // order. An empty map emits nothing.
          val iterator = filterViewModel.filterState.selection.iterator()
          while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val selected = entry.value as Boolean
            composer.Q(1054889614)
            // UiEventHandler variant 14 is rebuilt when composer.f reports a different view model
            // or composer.h a different entry, so each item's click acts on its own entry.
            val entryChanged = composer.f(filterViewModel) or composer.h(entry)
            var remembered = composer.G()
            if (entryChanged || remembered === empty) {
              remembered = UiEventHandler(14, filterViewModel, entry)
              composer.a0(remembered)
            }
            val onClick = remembered as Function0<*>
            composer.p(false)
            // The check icon is passed only when the entry's value is true. A false value passes
            // null, so unselected items have no leading icon. The label comes from ScreenContent
            // variant 6.
            k0_2.a(selected, onClick, e0.f_2.b(990059746, ScreenContent(entry, 6), composer), null, false,
              if (entry.value as Boolean) TransitComposables.checkIcon else null, null, null, null,
              null, composer, 384)
          }
        }
        return Unit
      }
      8 -> {
        val composer = result as o_2
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          // The captured A1_2 is handed to z1_2.b with all optional arguments left at their given
          // defaults.
          z1_2.b(captured as A1_2, null, null, null, null, false, null, composer, 0)
        }
        return Unit
      }
      9 -> {
        val composer = result as o_2
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          composer.Q(-1730897359)
          var remembered = composer.G()
          val menuExpanded = captured as U_2
          // MenuToggleAction variant 3 is built from the captured state only while the slot is
          // unset. There is no key, so later passes keep that first handler. ScreenContent variant
          // 8 supplies the button body.
          if (remembered === empty) {
            remembered = MenuToggleAction(menuExpanded, 3)
            composer.a0(remembered)
          }
          val onClick = remembered as Function0<*>
          composer.p(false)
          D2_2.g(onClick, null, false, null, e0.f_2.b(208767211, ScreenContent(menuExpanded, 8), composer), composer,
            196614, 30)
        }
        return Unit
      }
      10 -> {
        val composer = result as o_2
        (captured as e0.a_2).invoke(composer, 0)
        return Unit
      }
      11 -> {
        val composer = result as o_2
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          // The icon comes from the captured IconEntry, and the label is a string resource set 8
          // to the right of it.
          u2_2.a((captured as IconEntry).icon, null, null, 0L, composer, 48, 12)
          m5_2.b(x2.f_2.r0(2131624096, composer),
            androidx.compose.foundation.layout.a_2.n(i0.n_2.a, 8f, 0f, 0f, 0f, 14), 0L, 0L, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068)
        }
        return Unit
      }
      12 -> {
        // This is the only kind that returns a value. viewModel is the incoming modifier, and the
        // result is that modifier with a background in the transport type's color and
        // RouteBadge.badgeShape.
        val modifier = viewModel as q_2
        val composer = result as o_2
        composer.Q(-2089755718)
        val background = androidx.compose.foundation.a_2.b(modifier,
          TransportStyle.color(captured as TransportType, composer), RouteBadge.badgeShape)
        composer.p(false)
        return background
      }
      13 -> {
        val composer = result as o_2
        if (((journal as Number).toInt() and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          composer.Q(-1050118877)
          val timetableViewModel = captured as TimetableViewModel
          val viewModelChanged = composer.f(timetableViewModel)
          var remembered = composer.G()
          // The board click reference to onTimetableBoardClick is rebuilt only when composer.f
          // reports a different TimetableViewModel.
          if (viewModelChanged || remembered === empty) {
            val reference = BoundAction(0, timetableViewModel, TimetableViewModel::class.java, "onTimetableBoardClick",
              "onTimetableBoardClick()V", 0, 29)
            composer.a0(reference)
            remembered = reference
          }
          val onBoardClick = remembered as KFunction<*>
          composer.p(false)
          D2_2.g(onBoardClick as Function0<*>, null, false, null, TimetableComposables.boardButtonIcon, composer, 196608,
            30)
          // As in renderPinToggle, the overflow menu exists only on API 26 and above. Here the
          // open and dismiss toggles use MenuToggleAction variants 4 and 5, and the items come
          // from MenuContent variant 6.
          if (Build.VERSION.SDK_INT >= 26) {
            val boxPolicy = A.q_2.e(i0.b_2.b, false)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = i0.a_2.d(composer, modifierCompanion)
            val nodeConstructor = G0.j_2.b
            composer.U()
            if (composer.O) {
              composer.l(nodeConstructor)
            } else {
              composer.d0()
            }
            W.c_2.T(composer, G0.j_2.f, boxPolicy)
            W.c_2.T(composer, G0.j_2.e, localMap)
            val setCompositeKeyHash = G0.j_2.g
            if (composer.O || composer.G() != compositeKeyHash) {
              r8.a_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            W.c_2.T(composer, G0.j_2.d, materialized)
            composer.Q(1896811336)
            var rememberedState = composer.G()
            if (rememberedState === empty) {
              rememberedState = W.c_2.M(false, N.g)
              composer.a0(rememberedState)
            }
            val menuExpanded = rememberedState as U_2
            composer.p(false)
            composer.Q(1896814184)
            var rememberedOpen = composer.G()
            if (rememberedOpen === empty) {
              rememberedOpen = MenuToggleAction(menuExpanded, 4)
              composer.a0(rememberedOpen)
            }
            val onOpen = rememberedOpen as Function0<*>
            composer.p(false)
            D2_2.g(onOpen, null, false, null, TimetableComposables.menuButtonIcon, composer, 196614, 30)
            val expanded = menuExpanded.getValue() as Boolean
            composer.Q(1896829408)
            var rememberedDismiss = composer.G()
            if (rememberedDismiss === empty) {
              rememberedDismiss = MenuToggleAction(menuExpanded, 5)
              composer.a0(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as Function0<*>
            composer.p(false)
            S.u_2.a(expanded, onDismiss, null, 0L, null, null, null, 0L, 0f, 0f,
              e0.f_2.b(-1980172483, MenuContent(6, captured as TimetableViewModel, menuExpanded), composer), composer,
              48)
            composer.p(true)
          }
        }
        return Unit
      }
      // Kinds 14, 15 and 17 to 19 are passed to the private helpers with their arguments
      // unchanged.
      14 -> return renderSpacedContent(viewModel, result, journal)
      15 -> return renderStatusPanel(viewModel, result, journal)
      17 -> return renderPinToggle(viewModel, result, journal)
      18 -> return renderHeaderText(viewModel, result, journal)
      19 -> return renderTitleWithIcon(viewModel, result, journal)
      else -> {
        // Any kind not matched above takes this branch, which shows the schedule inside the
        // padding given as viewModel.
        val padding = viewModel as o0_2
        val composer = result as o_2
        val changedFlags = (journal as Number).toInt()
        // This is the same flag handling as in renderStatusPanel, written as one expression: fill
        // in the padding bits if they are absent, then test for 18 under mask 0x13.
        if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.f(padding)) 4 else 2) else changedFlags) and 0x13) == 18 &&
          composer.x()
        ) {
          composer.K()
        } else {
          val value = (captured as ScheduleViewModel).state.getValue() as UiState?
          // Loading and error states render nothing here.
          if (value != LoadingState && value != ErrorState) {
            // A null state, or any UiState other than loading, error or loaded, throws
            // NoWhenBranchMatchedException.
            if (value !is LoadedState) {
              throw NoWhenBranchMatchedException()
            }
            // An empty data list shows EmptyPlaceholder with the calendar icon and a string
            // resource instead of the column.
            if ((value.data as List<*>).isEmpty()) {
              composer.Q(231480498)
              // The calendar icon is cached in H4.b_2.e, just as the walking icon is cached in
              // a.a_2.a.
              var calendarIcon = H4.b_2.e
              if (calendarIcon == null) {
                val builder = v0.d_2("Outlined.CalendarToday", 24f, 24f, 24f, 24f, false, 96)
                val defaultFillType = v0.A_2.a
                val fill = p0.U_2(t_2.b)
                val path = B2.n_2(3)
                path.n(20.0f, 3.0f)
                path.j(-1.0f)
                path.l(19.0f, 1.0f)
                path.j(-2.0f)
                path.t(2.0f)
                path.l(7.0f, 3.0f)
                path.l(7.0f, 1.0f)
                path.l(5.0f, 1.0f)
                path.t(2.0f)
                path.l(4.0f, 3.0f)
                path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.t(16.0f)
                path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.j(16.0f)
                path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.l(22.0f, 5.0f)
                path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.d()
                path.n(20.0f, 21.0f)
                path.l(4.0f, 21.0f)
                path.l(4.0f, 10.0f)
                path.j(16.0f)
                path.t(11.0f)
                path.d()
                path.n(20.0f, 8.0f)
                path.l(4.0f, 8.0f)
                path.l(4.0f, 5.0f)
                path.j(16.0f)
                path.t(3.0f)
                path.d()
                v0.d_2.a(builder, path.c, 0, fill, null, 1.0f, 0, 2, 1.0f)
                calendarIcon = builder.b()
                H4.b_2.e = calendarIcon
              }
              EmptyPlaceholder.Message(calendarIcon, 2131624220, null, composer, 0)
              composer.p(false)
            } else {
              composer.Q(231759126)
              val itemModifier = i0.n_2.a
              val fillMaxSize = androidx.compose.foundation.layout.c_2.c
              // The column fills the available size and applies the padding passed in as
              // viewModel.
              val columnModifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, padding)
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
              val setMeasurePolicy = G0.j_2.f
              W.c_2.T(composer, setMeasurePolicy, columnPolicy)
              val setLocalMap = G0.j_2.e
              W.c_2.T(composer, setLocalMap, localMap)
              val setCompositeKeyHash = G0.j_2.g
              if (composer.O || composer.G() != compositeKeyHash) {
                r8.a_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
              }
              val setModifier = G0.j_2.d
              W.c_2.T(composer, setModifier, materialized)
              val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
              // The banner row has a full-width background with the theme value
              // D2_2.p(composer).r, shape L_2.a_5 and 16 padding. The same 16 is reused as the
              // text's start offset.
              val bannerBackground = androidx.compose.foundation.a_2.b(fillMaxWidth, D2_2.p(composer).r, L_2.a_5)
              val spacing = 16f
              val bannerModifier = androidx.compose.foundation.layout.a_2.j(bannerBackground, spacing)
              val start = A.j_2.a
              val top = i0.b_2.k
              val bannerPolicy = v0_2.b(start, top, composer, 0)
              val bannerKeyHash = composer.P
              val bannerLocalMap = composer.m()
              val bannerMaterialized = i0.a_2.d(composer, bannerModifier)
              composer.U()
              if (composer.O) {
                composer.l(nodeConstructor)
              } else {
                composer.d0()
              }
              W.c_2.T(composer, setMeasurePolicy, bannerPolicy)
              W.c_2.T(composer, setLocalMap, bannerLocalMap)
              if (composer.O || composer.G() != bannerKeyHash) {
                r8.a_2.k(bannerKeyHash, composer, bannerKeyHash, setCompositeKeyHash)
              }
              W.c_2.T(composer, setModifier, bannerMaterialized)
              // The info icon is cached on DetailsSheet.infoIcon and is built only while that
              // field is null.
              var infoIcon = DetailsSheet.infoIcon
              if (infoIcon == null) {
                val builder = v0.d_2("Outlined.Info", 24f, 24f, 24f, 24f, false, 96)
                val defaultFillType = v0.A_2.a
                val fill = p0.U_2(t_2.b)
                val path = B2.n_2(3)
                path.n(11.0f, 7.0f)
                path.j(2.0f)
                path.t(2.0f)
                path.j(-2.0f)
                path.d()
                path.n(11.0f, 11.0f)
                path.j(2.0f)
                path.t(6.0f)
                path.j(-2.0f)
                path.d()
                path.n(12.0f, 2.0f)
                path.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.q(4.48f, 10.0f, 10.0f, 10.0f)
                path.q(10.0f, -4.48f, 10.0f, -10.0f)
                path.o(17.52f, 2.0f, 12.0f, 2.0f)
                path.d()
                path.n(12.0f, 20.0f)
                path.f(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                path.q(3.59f, -8.0f, 8.0f, -8.0f)
                path.q(8.0f, 3.59f, 8.0f, 8.0f)
                path.q(-3.59f, 8.0f, -8.0f, 8.0f)
                path.d()
                v0.d_2.a(builder, path.c, 0, fill, null, 1.0f, 0, 2, 1.0f)
                infoIcon = builder.b()
                DetailsSheet.infoIcon = infoIcon
              }
              u2_2.a(infoIcon, null, null, D2_2.p(composer).s, composer, 48, 4)
              m5_2.b(x2.f_2.r0(2131624261, composer),
                androidx.compose.foundation.layout.a_2.n(itemModifier, spacing, 0f, 0f, 0f, 14),
                D2_2.p(composer).s, 0L, 0L, null, 0L, 0, false, 0, 0, D2_2.q(composer).l, composer, 48, 0, 65528)
              composer.p(true)
              // The header row places two labels with the A.j_2.g arrangement and padding of 16
              // and 8. It is closed before the list starts.
              val headerModifier = androidx.compose.foundation.layout.a_2.k(fillMaxWidth, spacing, 8f)
              val headerPolicy = v0_2.b(A.j_2.g, top, composer, 6)
              val headerKeyHash = composer.P
              val headerLocalMap = composer.m()
              val headerMaterialized = i0.a_2.d(composer, headerModifier)
              composer.U()
              if (composer.O) {
                composer.l(nodeConstructor)
              } else {
                composer.d0()
              }
              W.c_2.T(composer, setMeasurePolicy, headerPolicy)
              W.c_2.T(composer, setLocalMap, headerLocalMap)
              if (composer.O || composer.G() != headerKeyHash) {
                r8.a_2.k(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
              }
              W.c_2.T(composer, setModifier, headerMaterialized)
              m5_2.b(x2.f_2.r0(2131624044, composer), null, D2_2.p(composer).q, 0L, 0L, null, 0L, 0, false, 0, 0,
                D2_2.q(composer).k, composer, 0, 0, 65530)
              m5_2.b(x2.f_2.r0(2131623968, composer), null, D2_2.p(composer).q, 0L, 0L, null, 0L, 0, false, 0, 0,
                D2_2.q(composer).k, composer, 0, 0, 65530)
              composer.p(true)
              composer.Q(947407548)
              var rememberedDate = composer.G()
              if (rememberedDate === empty) {
                // Today's date is taken from Calendar.getInstance() only while its slot is unset
                // and has no key. It stays the date of the pass that first filled the slot.
                rememberedDate = CalendarDate.from(Calendar.getInstance())
                composer.a0(rememberedDate)
              }
              val today = rememberedDate as CalendarDate
              composer.p(false)
              composer.Q(947410796)
              // ScopedLambda variant 15 is rebuilt when composer.f reports a new state value or
              // composer.h a different date. It becomes the content of the list, which fills the
              // rest of the column.
              val contentChanged = composer.f(value) or composer.h(today)
              var rememberedContent = composer.G()
              if (contentChanged || rememberedContent === empty) {
                rememberedContent = ScopedLambda(15, value, today)
                composer.a0(rememberedContent)
              }
              val listContent = rememberedContent as Function1<*, *>
              composer.p(false)
              o6.d_2.a(fillMaxSize, null, null, null, null, null, false, listContent, composer, 6, 254)
              // Closes the column node, then the group opened for the non-empty case, in that
              // order.
              composer.p(true)
              composer.p(false)
            }
          }
        }
        return Unit
      }
    }
  }
}
