/*
 * Stores six untyped values and a kind code, and invoke casts p1 and those values to what the
 * chosen branch needs. Kind 0 places box children, 1 forwards to one of two components, 2 calls a
 * manager, 3 calls B2.E0_2.g, 4 reloads a GIF when its URL changes, and 5 rebinds an image. Kind 6
 * writes resolved sizes into layout params, 7 draws a rounded box with a partial check path, and
 * any other kind adds semantics actions for a sheet state. Callers must fill the slots in the
 * order their kind reads them, or invoke fails with ClassCastException.
 */
package app.layout

import A.q_2
import L7.C5_2
import L7.G9
import L7.M6_2
import L7.T9
import L7.mg
import L7.yg
import S.Z2_2
import S.f4_2
import S.g4
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.max
import measure.Measurable
import measure.MeasureScope
import measure.Placeable
import measure.PlacementScope

// Shared one-argument callback; [kind] selects which behaviour runs on the captured values.
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * This constructor reorders its arguments into the slots kind 2 reads: manager first,
     * firstList second, view third, bindingContext fourth, drawable fifth and secondList sixth.
     */
    constructor(
        manager: b6.c_2,
        view: View,
        bindingContext: K6.i,
        drawable: Drawable,
        firstList: List<*>,
        secondList: List<*>,
    ) : this(manager, firstList, view, bindingContext, drawable, secondList, 2)

    override fun invoke(p1: Any?) {
        when (kind) {
            // These are the values BoxMeasurePolicy captured; the IntRef fields are read here, so
            // they carry the box size settled during measurement.
            0 -> {
                val placementScope = p1 as PlacementScope
                val placeables = first as Array<Placeable>
                val measurables = second as List<*>
                val measureScope = third as MeasureScope
                val boxWidth = fourth as Ref.IntRef
                val boxHeight = fifth as Ref.IntRef
                val policy = sixth as BoxMeasurePolicy
                // This assumes measure filled every placeables slot, and index i here matches
                // measurables[i].
                for ((index, placeable) in placeables.withIndex()) {
                    q_2.b(
                        placementScope,
                        placeable,
                        measurables[index] as Measurable,
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        policy.alignment,
                    )
                }
            }
            // p1 only chooses which component (b_3 or c) receives the call; the arguments are the
            // same in both branches.
            1 -> {
                val chooseFirst = p1 as Boolean
                val state = sixth as mg
                val components = first as G7.i
                if (chooseFirst) {
                    val component = components.b_3 as K6.A_2
                    val view = fourth as View
                    val eventData = fifth as L7.r0_2
                    component.g(
                        second as K6.p_2,
                        third as C7.h_2,
                        view,
                        eventData,
                        state,
                    )
                } else {
                    val component = components.c as K6.A_2
                    val view = fourth as View
                    val eventData = fifth as L7.r0_2
                    component.g(
                        second as K6.p_2,
                        third as C7.h_2,
                        view,
                        eventData,
                        state,
                    )
                }
            }
            // p1 is ignored in this branch; the lists go to manager.h in slots two and six.
            2 -> {
                val manager = first as b6.c_2
                val firstList = second as List<*>
                val secondList = sixth as List<*>
                manager.h(
                    third as View,
                    fourth as K6.i,
                    fifth as Drawable,
                    firstList,
                    secondList,
                )
            }
            // p1 and the first slot are ignored; the view comes from the second slot.
            3 -> {
                val properties = third as M6_2
                B2.E0_2.g(
                    second as View,
                    properties,
                    fourth as C5_2,
                    fifth as C7.h_2,
                    sixth as C7.h_2,
                )
            }
            // p1 is only cast to Uri, and the URL actually used is resolved from div.t with the
            // resolver.
            4 -> {
                p1 as Uri
                val binder = first as N6.d0_2
                val div = fifth as G9
                val resolver = fourth as C7.h_2
                val gifUrl = div.t.a(resolver) as Uri
                val view = second as R6.m_2
                // Work runs only when the resolved URL differs from the one recorded on the view,
                // so a repeat with the same URL does nothing.
                if (gifUrl != view.`getGifUrl$div_release`()) {
                    view.setTag(2131230876, null)
                    view.r = null
                    // The earlier load is cancelled before a new one starts, so only the newest
                    // request stays attached to the view.
                    view.`getLoadReference$div_release`()?.cancel()
                    val preview = div.G?.a(resolver) as String?
                    val placeholderColor = (div.C.a(resolver) as Number).toInt()
                    val onPreviewSet = N6.b0_2(view, 0)
                    val onPlaceholderSet = N6.b0_2(view, 1)
                    binder.c.i(
                        view,
                        sixth as T6.c_2,
                        preview,
                        placeholderColor,
                        false,
                        onPreviewSet,
                        onPlaceholderSet,
                    )
                    // The URL is recorded before the load starts, so a later call with the same
                    // URL is skipped by the check above.
                    view.`setGifUrl$div_release`(gifUrl)
                    val url = gifUrl.toString()
                    val bindingContext = third as K6.p_2
                    val callback = N6.c0_2(bindingContext, binder, view)
                    val reference = binder.b.loadImageBytes(url, callback)
                    // The reference is registered with the binding context and kept on the view,
                    // so the next URL change can cancel it.
                    bindingContext.e(reference)
                    view.`setLoadReference$div_release`(reference)
                }
            }
            // Binding is skipped entirely when imageView.l() returns true; otherwise the flag from
            // N6.d0_2.f is passed to binder.d.
            5 -> {
                val imageView = first as R6.q_2
                if (!imageView.l()) {
                    val binder = second as N6.d0_2
                    val div = fourth as T9
                    val isClear = N6.d0_2.f(fifth as C7.h_2, imageView, div)
                    binder.d(
                        imageView,
                        third as K6.i,
                        div,
                        isClear,
                        sixth as T6.c_2,
                    )
                }
            }
            // Each dimension is rewritten only when its expression is non-null, and a null
            // expression leaves that layout param as it was.
            6 -> {
                val sizeUnit = p1 as yg
                val layoutParams = fourth as y7.d_2
                val widthExpression = second as C7.e_2?
                val resolver = fifth as C7.h_2
                val metrics = sixth as DisplayMetrics
                if (widthExpression != null) {
                    layoutParams.c = sizeUnit.resolveSize(
                        (widthExpression.a(resolver) as Number).toLong(),
                        metrics,
                    )
                }
                val heightExpression = third as C7.e_2?
                if (heightExpression != null) {
                    layoutParams.d = sizeUnit.resolveSize(
                        (heightExpression.a(resolver) as Number).toLong(),
                        metrics,
                    )
                }
                // The layout is requested and the view invalidated so the new sizes take effect.
                val view: View = first as R6.D_2
                view.requestLayout()
                view.invalidate()
            }
            // Stroke width is floored to whole pixels; for example, 2.7 becomes 2.0 and the half
            // stroke 1.0.
            7 -> {
                val drawScope = p1 as r0.d_2
                val strokeWidth = floor(drawScope.Q(S.c0_2.c).toDouble())
                    .toFloat()
                val boxColor = ((first as W.J0_2).value as p0.t_2).a
                val borderColor = ((second as W.J0_2).value as p0.t_2).a
                val radius = drawScope.Q(S.c0_2.d)
                val halfStrokeWidth = strokeWidth / 2.0f
                val borderStroke = r0.h_2(0, 0, strokeWidth, 0.0f, 30)
                val boxSize = o0.e_2.d(drawScope.f())
                val sameColors = p0.t_2.c(boxColor, borderColor)
                val fill = r0.g_2.a
                // Equal colours need one filled rounded rectangle covering the box. Otherwise a
                // fill is inset by the stroke and a border stroke is inset by half of it. With box
                // 20, stroke 2 and radius 5, the fill sits at (2,2), size 16 and radius 3, and the
                // border at (1,1), size 18 and radius 4, so the centred stroke spans 0 to 20.
                if (sameColors) {
                    b.b_2.x(
                        drawScope,
                        boxColor,
                        0L,
                        h5.b_2.h(boxSize, boxSize),
                        J4.g_2.a(radius, radius),
                        fill,
                        226,
                    )
                } else {
                    val innerOffset = a.a_2.b(strokeWidth, strokeWidth)
                    val innerExtent = boxSize - 2 * strokeWidth
                    val innerSize = h5.b_2.h(innerExtent, innerExtent)
                    // The inner radius is clamped at zero, so a radius smaller than the stroke
                    // does not go negative.
                    val innerRadius = max(0.0f, radius - strokeWidth)
                    b.b_2.x(
                        drawScope,
                        boxColor,
                        innerOffset,
                        innerSize,
                        J4.g_2.a(innerRadius, innerRadius),
                        fill,
                        224,
                    )
                    val borderOffset = a.a_2.b(halfStrokeWidth, halfStrokeWidth)
                    val borderExtent = boxSize - strokeWidth
                    val borderSize = h5.b_2.h(borderExtent, borderExtent)
                    val borderRadius = radius - halfStrokeWidth
                    b.b_2.x(
                        drawScope,
                        borderColor,
                        borderOffset,
                        borderSize,
                        J4.g_2.a(borderRadius, borderRadius),
                        borderStroke,
                        224,
                    )
                }

                // The check colour comes from the third slot, and the two animated floats come
                // from the k values of the fourth and fifth slots.
                val checkColor = ((third as W.J0_2).value as p0.t_2).a
                val checkFraction = ((fourth as u.w0_2).k.value as Number).toFloat()
                val crossCenterGravitation = ((fifth as u.w0_2).k.value as Number).toFloat()
                val checkStroke = r0.h_2(2, 0, strokeWidth, 0.0f, 26)
                val width = o0.e_2.d(drawScope.f())
                val crossX = p2.s_2.G(0.4f, 0.5f, crossCenterGravitation)
                val crossY = p2.s_2.G(0.7f, 0.5f, crossCenterGravitation)
                val leftY = p2.s_2.G(0.5f, 0.5f, crossCenterGravitation)
                val rightY = p2.s_2.G(0.3f, 0.5f, crossCenterGravitation)
                val drawingCache = sixth as S.X_2
                drawingCache.a.d()
                val checkPath = drawingCache.a
                // Points are fractions of the box width: the path starts at (0.2w, leftY·w), bends
                // at (crossX·w, crossY·w) and ends at (0.8w, rightY·w).
                checkPath.a.moveTo(0.2f * width, leftY * width)
                checkPath.b(crossX * width, crossY * width)
                checkPath.b(0.8f * width, width * rightY)
                val pathMeasure = drawingCache.b
                val androidPath: Path? = checkPath?.a
                pathMeasure.a.setPath(androidPath, false)
                val pathToDraw = drawingCache.c
                pathToDraw.d()
                // The end argument scales the path length by checkFraction; a 30 px path at
                // fraction 0.5 gives 15.
                pathMeasure.a(0.0f, pathMeasure.a.length * checkFraction, pathToDraw)
                b.b_2.t(
                    drawScope,
                    drawingCache.c,
                    checkColor,
                    0.0f,
                    checkStroke,
                    52,
                )
            }
            else -> {
                // This branch always adds one action, labelled with the second slot and calling
                // the fifth slot's function. It may then add an expand or collapse action labelled
                // by the third or fourth slot.
                val semantics = p1 as N0.k_2
                val callbackAction = Z2_2(0, fifth as () -> Unit)
                semantics.b(
                    N0.j_2.t,
                    N0.a_2(second as String, callbackAction),
                )
                val sheetState = first as f4_2
                val currentValue = (sheetState.b.g as W.b0_2).value as g4
                val partiallyExpanded = g4.PartiallyExpanded
                val scope = sixth as u8.c_2
                // A sheet that is currently PartiallyExpanded gets the expand action. Otherwise
                // the collapse action is added only if the map from sheetState.b.f().a has a
                // PartiallyExpanded key, and neither is added if it does not.
                if (currentValue == partiallyExpanded) {
                    val expandAction = B.o_2(sheetState, scope, sheetState, 13)
                    semantics.b(
                        N0.j_2.r,
                        N0.a_2(third as String, expandAction),
                    )
                } else if ((sheetState.b.f().a as Map<*, *>)
                    .containsKey(partiallyExpanded)
                ) {
                    val collapseAction = C.j_2(19, sheetState, scope)
                    semantics.b(
                        N0.j_2.s,
                        N0.a_2(fourth as String, collapseAction),
                    )
                }
            }
        }
    }

    // Converts a size value to pixels according to the unit's ordinal; the third unit saturates to Int range.
    private fun yg.resolveSize(value: Long, metrics: DisplayMetrics): Int {
        return when (ordinal) {
            0 -> {
                x2.f_2.H(value, metrics)
            }
            1 -> {
                x2.f_2.p0(value, metrics)
            }
            2 -> {
                // Shifting right by 31 gives 0 or -1 exactly when the Long fits in Int. For
                // 3,000,000,000 the result is 1, so it saturates to Int.MAX_VALUE, while -5 gives
                // -1 and stays -5.
                val highBits = value shr 31
                val result =
                    if (highBits == 0L || highBits == -1L) {
                        value.toInt()
                    } else if (value > 0L) {
                        Int.MAX_VALUE
                    } else {
                        Int.MIN_VALUE
                    }
                result
            }
            else -> {
                // Any ordinal beyond 2 throws I1.e_2.
                throw I1.e_2()
            }
        }
    }
}
