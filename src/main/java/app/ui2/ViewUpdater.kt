/*
 * Bundles many unrelated single-argument callbacks into one class: the primary constructor stores
 * four untyped captured values plus a kind number, and invoke switches on kind and casts each
 * captured value to the type that branch needs. Most branches evaluate expressions through an
 * ExpressionEvaluator and push the results onto an Android view, such as divider margins, gravity,
 * font size, padding, typeface or select text. Other branches start a text-input session, reformat
 * masked text, add a navigation entry, change a JSON array, or step animations and scrolling. The
 * constructor values must be given in the order and with the types the chosen kind expects, or the
 * casts in invoke throw ClassCastException. Kinds 0 and 1 return a disposer and kind 18 returns
 * the array; every other branch returns Unit.
 */
package app.ui2

import app.dispatch3.ViewBinder
import base.BaseViewBinder

import model.ContentMode
import model.DividerData
import model.EdgeInsets
import model.ElementSpec
import model.ExpressionHolder
import model.FontWeightSpec
import model.ImageFilter
import model.InputConfig
import model.SelectSpec
import model.SeparatorSpec
import model.SizeUnit
import model.TextStyleSpec

import state.ObservableState
import state.ValueState

import android.os.Bundle
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import org.json.JSONArray

import scroll.ScrollTarget

import animation.AnimatedState
import animation.AnimatedValue
import animation.AnimationRun
import animation.AnimationSupport
import animation.Animations
import animation.LoopingAnimation
import animation.LoopingTransition
import bind.ElementBinder
import callbacks.MaskedTextCallback
import collections.EmptyEntryList
import compat.ViewCompatFields
import core.ErrorContext
import core.RenderContext
import coroutines.TaskScope
import effects.EffectTarget
import expressions.ExpressionEvaluator
import expressions.ValueExpression
import helpers.CallbackLambda
import helpers.SelectBinder
import helpers.TypefaceProvider
import helpers.ViewUtils
import input.EditorValue
import input.InputOptions
import input.InputService
import input.InputSession
import lambdas.EditCallback
import layout.GravityLayout
import logging.ErrorLogging
import mask.InputMask
import mutations.ArrayAppender
import navigation.Route
import navigation.RouteController
import navigation.RouteEntry
import ranges.RangeUtils
import shared.SharedUtils
import text.TextBinder
import textinput.SessionDisposer
import textinput.TextChangeCallback
import textinput.TextFieldController
import transforms.ArrayInserter
import views.ContentView
import widget.AlignedContainerView
import widget.ContainerView
import widget.ElementView
import widget.FrameContainerView
import widget.InputView
import widget.SelectView
import widget.StyledTextView

/**
 * Merged single-argument callbacks: [kind] selects the behaviour, and the four
 * captured values are interpreted differently for each kind.
 */
class ViewUpdater(
	val first: Any?,
	val second: Any?,
	val third: Any?,
	val fourth: Any?,
	val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

	constructor(
		binder: BaseViewBinder?,
		resolver: ExpressionEvaluator?,
		second: Any?,
		third: Any?,
		fourth: ExpressionEvaluator?,
		kind: Int,
	) : this(binder, second, third, fourth, kind)

	constructor(
		owner: Any?,
		view: View?,
		second: Any?,
		third: Any?,
		fourth: ValueExpression?,
		kind: Int,
	) : this(view, second, third, fourth, kind)

	/**
	 * The argument is ignored by many kinds; where it is used, it is an Editable, an index, a
	 * RouteEntry, a JSONArray, an AnimationRun or a frame time, depending on kind.
	 */
	override fun invoke(argument: Any?): Any? {
		when (kind) {
			0 -> {
				// Installs a new CallbackLambda built from the captured owner, target and handler
				// into the holder. The returned CallbackDisposer receives the same holder.
				val callback = CallbackLambda(second as EffectOwner, third as EffectTarget, fourth as EffectHandler, 4)
				val holder = first as CallbackHolder
				holder.callback = callback
				return CallbackDisposer(holder, 1)
			}
			1 -> {
				val controller = first as TextFieldController
				// Input starts only while the controller is active, but a SessionDisposer is
				// returned either way.
				if (controller.isActive()) {
					// The ref is created empty and handed to EditCallback first, so the callback
					// can reach the session once it is assigned after startInput returns.
					val sessionRef = Ref.ObjectRef<InputSession>()
					val editCallback = EditCallback(controller.editProcessor, controller.onValueChange, sessionRef, 7)
					val service = second as InputService
					val platformInput = service.platformInput
					platformInput.startInput(third as EditorValue, fourth as InputOptions, editCallback, controller.onImeAction)
					val session = InputSession(service, platformInput)
					service.currentSession.set(session)
					sessionRef.element = session
					controller.inputSession = session
				}
				return SessionDisposer()
			}
			2 -> {
				val container = third as ContainerView
				val resources = container.resources
				// Resolves the EdgeInsets into pixel margins using the container's resources.
				// requestLayout below is needed because the new margins change the layout.
				val rect = ViewBinder.resolveDividerMargins(second as ViewBinder, first as EdgeInsets, resources, fourth as ExpressionEvaluator)
				val left = rect.left
				val top = rect.top
				val right = rect.right
				val bottom = rect.bottom
				container.dividerMarginLeft = left
				container.dividerMarginRight = right
				container.dividerMarginTop = top
				container.dividerMarginBottom = bottom
				container.requestLayout()
				return Unit
			}
			3 -> {
				val resolver = fourth as ExpressionEvaluator
				val separator = first as SeparatorSpec
				val showDividers = ViewBinder.resolveShowDividers(third as ViewBinder, separator, resolver)
				(second as ContainerView).setShowDividers(showDividers)
				return Unit
			}
			4 -> {
				val layout: GravityLayout = first as FrameContainerView
				val horizontal = third as ValueExpression
				val resolver = second as ExpressionEvaluator
				// Gravity combines two separately evaluated expressions: the horizontal one as
				// ContentMode and the other as ImageFilter.
				layout.setGravity(ViewUtils.toGravity(horizontal.evaluate(resolver) as ContentMode, (fourth as ValueExpression).evaluate(resolver) as ImageFilter))
				return Unit
			}
			5 -> {
				val horizontal = second as ValueExpression
				val resolver = third as ExpressionEvaluator
				val gravity = ViewUtils.toGravity(horizontal.evaluate(resolver) as ContentMode, (fourth as ValueExpression).evaluate(resolver) as ImageFilter)
				(first as AlignedContainerView).setGravity(gravity)
				return Unit
			}
			6 -> {
				// The size may evaluate to null, and the nullable value is passed on unchanged
				// together with the captured unit.
				val fontSize = (second as ValueExpression).evaluate(third as ExpressionEvaluator) as Long?
				ViewUtils.applyFontSize(first as InputView, fontSize, fourth as SizeUnit)
				return Unit
			}
			7 -> {
				// A null Editable is treated as empty text.
				val editable = argument as Editable?
				var currentText = ""
				var newText = editable?.toString() ?: ""
				val maskRef = first as Ref.ObjectRef<*>
				val mask = maskRef.element as InputMask?
				if (mask != null && mask.currentText() != newText) {
					val input = third as InputView
					val text = input.text
					if (text != null) {
						currentText = text.toString()
					}
					// The change is applied from the view's current text and cursor, and then both
					// text and selection are copied back from the mask.
					mask.applyChange(currentText, input.selectionStart)
					input.setText(mask.currentText())
					input.setSelection(mask.cursorPosition)
					(fourth as MaskedTextCallback).invoke(mask.currentText())
				}
				val updatedMask = maskRef.element as InputMask?
				if (updatedMask != null) {
					// With a mask present, the reported value is the mask's raw value with commas
					// turned into dots, so "1,5" becomes "1.5". Without a mask, the plain edited
					// text is reported.
					newText = updatedMask.rawValue().replace(',', '.')
				}
				(second as TextChangeCallback).invoke(newText)
				return Unit
			}
			8 -> {
				val horizontal = second as ValueExpression
				val resolver = third as ExpressionEvaluator
				val contentMode = horizontal.evaluate(resolver) as ContentMode
				val filter = (fourth as ValueExpression).evaluate(resolver) as ImageFilter
				ViewBinder.applyTextAlignment(first as InputView, contentMode, filter)
				return Unit
			}
			9 -> {
				val config = third as InputConfig
				val resolver = fourth as ExpressionEvaluator
				(first as ViewBinder).applyInputConfig(second as InputView, config, resolver)
				return Unit
			}
			10 -> {
				// The selected position indexes both the label list and the spec's options, so
				// both must have the same order. For example, index 2 shows the third label and
				// reports the third option's evaluated value.
				val index = (argument as Number).toInt()
				val label = (second as ArrayList<*>)[index] as CharSequence
				val select = first as SelectView
				select.setText(label)
				val valueUpdater = select.valueUpdater
				// The evaluated option value is passed on only if the select view has a
				// valueUpdater set.
				if (valueUpdater != null) {
					valueUpdater.invoke(((third as SelectSpec).options[index] as ExpressionHolder).value.evaluate((fourth as RenderContext).expressionResolver))
				}
				return Unit
			}
			11 -> {
				val fontSizeExpression = first as ValueExpression
				val resolver = second as ExpressionEvaluator
				val fontSize = (fontSizeExpression.evaluate(resolver) as Number).toLong()
				val unit = (third as SelectSpec).fontSizeUnit.evaluate(resolver) as SizeUnit
				val select = fourth as SelectView
				// The line height is set to the font size converted to pixels for the select's
				// display metrics, so the line is exactly as tall as the text size.
				select.setLineHeight(ViewUtils.toPixels(fontSize, select.resources.displayMetrics, unit))
				ViewUtils.applyFontSize(select, fontSize, unit)
				return Unit
			}
			12 -> {
				val spec = third as SelectSpec
				val resolver = fourth as ExpressionEvaluator
				(first as SelectBinder).applyTextStyle(second as SelectView, spec, resolver)
				return Unit
			}
			13 -> {
				val gradient = third as DividerData
				val angleExpression = gradient.angle
				val resolver = fourth as ExpressionEvaluator
				// The angle is evaluated as a Number and widened to Long. All gradient colors are
				// evaluated with the same resolver.
				val angle = (angleExpression.evaluate(resolver) as Number).toLong()
				val colors = gradient.colors.evaluateAll(resolver)
				(first as TextBinder).applyGradient(second as StyledTextView, angle, colors)
				return Unit
			}
			14 -> {
				val style = third as TextStyleSpec
				val fontFamilyExpression = style.fontFamily
				val resolver = fourth as ExpressionEvaluator
				// Font family and numeric weight are optional: when their expression is missing,
				// null is passed to resolveTypeface.
				val fontFamily = if (fontFamilyExpression != null) fontFamilyExpression.evaluate(resolver) as String? else null
				val fontWeight = style.fontWeight.evaluate(resolver) as FontWeightSpec
				val weightValueExpression = style.fontWeightValue
				val fontWeightValue = if (weightValueExpression != null) weightValueExpression.evaluate(resolver) as Long? else null
				val textBinder = first as TextBinder
				(second as StyledTextView).setTypeface(SharedUtils.resolveTypeface(textBinder.typefaceProvider as TypefaceProvider, fontFamily, fontWeight, fontWeightValue))
				return Unit
			}
			15 -> {
				val spec = third as ElementSpec
				val context = fourth as RenderContext
				(first as ElementBinder).bind(second as ElementView, spec, context)
				return Unit
			}
			16 -> {
				val insets = first as EdgeInsets
				val start = insets.start
				val view: View = second as ContentView
				val bottom = insets.bottom
				val top = insets.top
				val end = insets.end
				val metrics = fourth as DisplayMetrics
				val resolver = third as ExpressionEvaluator
				// Left and right are used only when neither start nor end is given. They are still
				// applied through setPaddingRelative, so left becomes the start side and right the
				// end side.
				if (start == null && end == null) {
					val leftPx = ViewUtils.dpToPx(insets.left.evaluate(resolver) as Long?, metrics)
					val topPx = ViewUtils.dpToPx(top.evaluate(resolver) as Long?, metrics)
					val rightPx = ViewUtils.dpToPx(insets.right.evaluate(resolver) as Long?, metrics)
					val bottomPx = ViewUtils.dpToPx(bottom.evaluate(resolver) as Long?, metrics)
					val field = ViewCompatFields.reflectedField
					view.setPaddingRelative(leftPx, topPx, rightPx, bottomPx)
				} else {
					// When start or end is given, a missing one is passed to dpToPx as null.
					val startPx = ViewUtils.dpToPx(start?.evaluate(resolver) as Long?, metrics)
					val topPx = ViewUtils.dpToPx(top.evaluate(resolver) as Long?, metrics)
					val endPx = ViewUtils.dpToPx(end?.evaluate(resolver) as Long?, metrics)
					val bottomPx = ViewUtils.dpToPx(bottom.evaluate(resolver) as Long?, metrics)
					val field = ViewCompatFields.reflectedField
					view.setPaddingRelative(startPx, topPx, endPx, bottomPx)
				}
				return Unit
			}
			17 -> {
				val entry = argument as RouteEntry
				(first as Ref.BooleanRef).element = true
				val emptyEntries = EmptyEntryList.INSTANCE
				val route = third as Route
				val arguments = fourth as Bundle?
				(second as RouteController).addEntry(route, arguments, entry, emptyEntries)
				return Unit
			}
			18 -> {
				var array = argument as JSONArray
				val length = array.length()
				val index = first as Int?
				if (index == null || index == length) {
					array = SharedUtils.mutateArray(array, ArrayAppender(fourth, 7))
				} else if (RangeUtils.until(0, length).contains(index)) {
					array = SharedUtils.mutateArray(array, ArrayInserter(19, index, fourth))
				} else {
					// Any other index, such as 7 with length 3, is logged with the mutation name
					// and length, and the array is returned without changes.
					val error = IndexOutOfBoundsException("Index out of bound (" + index + ") for mutation " + (third as String?) + " (" + length + ")")
					ErrorLogging.logError(second as ErrorContext, error)
				}
				return array
			}
			19 -> {
				val run = argument as AnimationRun
				val animatedValue = first as AnimatedValue
				// The run's state is copied into the value's state before clamping, so the
				// comparison below sees the run's latest value.
				AnimationSupport.updateState(run, animatedValue.state)
				val valueState = run.valueState
				val clamped = AnimatedValue.clampToBounds(animatedValue, valueState.value)
				val unchanged = clamped == valueState.value
				val block = third as ((Any?) -> Any?)?
				if (!unchanged) {
					animatedValue.state.valueState.value = clamped
					(second as AnimatedState).valueState.value = clamped
					if (block != null) {
						block.invoke(animatedValue)
					}
					run.cancel()
					(fourth as Ref.BooleanRef).element = true
				} else if (block != null) {
					block.invoke(animatedValue)
				}
				return Unit
			}
			20 -> {
				val frameTimeNanos = (argument as Number).toLong()
				val overrideState = (first as ValueState).value as ObservableState?
				val playTimeNanos = if (overrideState != null) (overrideState.value as Number).toLong() else frameTimeNanos
				val transition = second as LoopingTransition
				val startTime = transition.startTimeNanos
				val animations = transition.animations
				val scope = fourth as TaskScope
				val scaleRef = third as Ref.FloatRef
				// A start time of Long.MIN_VALUE, or a change in the duration scale, restarts the
				// transition: the start moves to this frame and every animation is marked to
				// restart.
				if (startTime == Long.MIN_VALUE || scaleRef.element != AnimationSupport.durationScale(scope.context())) {
					transition.startTimeNanos = frameTimeNanos
					val size = animations.size
					// Each do-while loop is guarded by size > 0 because its body runs at least
					// once.
					if (size > 0) {
						val content = animations.content
						var index = 0
						do {
							(content[index] as LoopingAnimation).restartPending = true
						} while (++index < size)
					}
					scaleRef.element = AnimationSupport.durationScale(scope.context())
				}
				val durationScale = scaleRef.element
				// A scale of 0 jumps every animation straight to its target value and leaves each
				// one pending restart.
				if (durationScale == 0.0f) {
					val size = animations.size
					if (size > 0) {
						val content = animations.content
						var index = 0
						do {
							val animation = content[index] as LoopingAnimation
							val target = animation.animation.targetValue
							animation.valueState.value = target
							animation.restartPending = true
						} while (++index < size)
					}
				} else {
					// Elapsed time is divided by the scale. For example, 2,000,000,000 ns elapsed
					// at scale 2.0 gives 1,000,000,000 ns.
					val scaledPlayTime = ((playTimeNanos - transition.startTimeNanos) / durationScale).toLong()
					val size = animations.size
					var allFinished: Boolean
					if (size > 0) {
						val content = animations.content
						var index = 0
						allFinished = true
						do {
							val animation = content[index] as LoopingAnimation
							if (!animation.finished) {
								val parent = animation.transition
								// Clears the parent transition's refresh flag before the
								// animation's value is recomputed.
								parent.refreshState.value = false
								// A pending restart records the current scaled time as the offset,
								// so that animation's own play time starts again at 0.
								if (animation.restartPending) {
									animation.restartPending = false
									animation.startOffsetNanos = scaledPlayTime
								}
								val playTime = scaledPlayTime - animation.startOffsetNanos
								val current = animation.animation.valueAt(playTime)
								animation.valueState.value = current
								val timedAnimation = animation.animation
								animation.finished = Animations.isFinishedAt(timedAnimation, playTime)
							}
							if (!animation.finished) {
								allFinished = false
							}
						} while (++index < size)
					} else {
						allFinished = true
					}
					// The transition stays running while any animation is unfinished. An empty
					// list counts as all finished.
					transition.runningState.value = !allFinished
				}
				return Unit
			}
			else -> {
				val run = argument as AnimationRun
				val current = (run.valueState.value as Number).toFloat()
				val previousRef = first as Ref.FloatRef
				// The scroll step is the change since the last frame. For example, a previous
				// value of 10 and a current value of 25 give a delta of 15.
				val delta = current - previousRef.element
				val consumed = (second as ScrollTarget).scrollBy(delta)
				// The current value is stored as the previous value whether or not the scroll
				// consumed the whole delta.
				previousRef.element = (run.valueState.value as Number).toFloat()
				val velocity = (run.typeConverter.fromVector.invoke(run.velocityVector) as Number).toFloat()
				(third as Ref.FloatRef).element = velocity
				// If more than half a pixel was not consumed, the run is cancelled. For example, a
				// delta of 15 with 12 consumed leaves 3, which cancels the run.
				if (Math.abs(delta - consumed) > 0.5f) {
					run.cancel()
				}
				return Unit
			}
		}
	}
}
