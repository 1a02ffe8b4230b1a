/*
 * Adapts several unrelated two-argument callbacks into one class. invoke casts the four captured
 * values according to kind and then does one of four things: renders UI through a UiComposer
 * (kinds 0, 4, 5, 6 and above), decodes a zip timestamp extra field into three Ref holders (kind
 * 1), fills accessibility info (kind 2) or binds a view (kind 3). The first argument is the
 * composer, the view or the extra-field tag, depending on kind; the second is a changed-flag Int,
 * the field size or the node info. Every path that returns gives Unit, so callers use it only for
 * its side effects.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui2

import android.view.View
import android.widget.ImageView
import app.access.NodeAction
import app.access.NodeInfo
import app.angle.AutoMode
import app.angle.BadgeInfo
import app.anim.AnimSpec
import app.anim.AnimTransition
import app.anim.Converters
import app.anim.SpecSource
import app.anim.TransitionAnimations
import app.expr.ExpressionScope
import app.filter.AlignmentValues
import app.filter.ModifierCompanion
import app.filter.ModifierLayouts
import app.filter.UiModifier
import app.inject.BinderComponent
import app.io.ExtraField
import app.keys.CompositionKeys
import app.lambdas.ComposableLambda
import app.layout.Arrangements
import app.layout.BoxLayouts
import app.layout.LayoutUtils
import app.layout.SpecLambda
import app.layout2.DivBinder
import app.layout2.DivContext
import app.layout2.DivHostView
import app.node.NodeLayout
import app.provider.InstanceProvider
import app.reflect.PropertyValue
import app.runtime.ComposeUpdaters
import app.runtime.CompositionKey
import app.runtime.StateHolder
import app.runtime.UiComposer
import app.dispatch3.DisplayUtils
import app.text.KeyActions
import app.text.KeyOptions
import app.tools.AlphaBlock
import app.tools.DateModel
import app.tools.DisplayedPeriod
import app.units.Sizes
import app.value.TextValue
import app.widgets.CityState
import app.widgets.CityStateCallback
import app.widgets.ContentBlock
import app.widgets.InputColors
import app.widgets.InputFieldCallback
import app.widgets.InputFields
import app.widgets.InputKeyCallback
import app.widgets.InputState
import app.widgets.LayoutHolder
import app.widgets.LayoutStyle
import app.widgets.LayoutTools
import app.widgets.PanelColors
import app.widgets.PanelState
import app.widgets.PanelTextStyles
import app.widgets.SelectionRules
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Two-argument lambda whose behaviour is chosen by [kind]; the four captured values are
 * read differently for each kind. Every kind above 6 takes the last branch.
 */
class ComposeBranchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Secondary constructor that takes the fourth value typed as a two-argument function and drops
     * flags; the result behaves exactly like an object built with the primary constructor.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: (Any?, Any?) -> Any?,
        flags: Int,
        kind: Int,
    ) : this(first, second, third, fourth, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kind 0 forwards the four captured values to LazyListItemHost.render. p2 is only cast
            // to Int, and the changed flags passed on are always recomputed from 1 rather than
            // taken from p2.
            0 -> {
                val sink = p1 as UiComposer
                p2 as Int
                val changed = ComposeUpdaters.updateChangedFlags(1)
                LazyListItemHost.render(
                    first as PropertyValue,
                    second as UiModifier,
                    third as RequestQueue,
                    fourth as (Any?, Any?) -> Any?,
                    sink,
                    changed,
                )
            }
            // Kind 1 reads one extra field: p1 is its tag and p2 its data size. Fields with any
            // other tag leave the reader and the three Refs untouched.
            1 -> {
                val tag = p1 as Int
                val dataSize = p2 as Long
                // 0x5455: extended timestamp extra field, a flag byte followed by the present times
                if (tag == 21589) {
                    // The size is checked twice: first that the flag byte itself fits, then, once
                    // the flags are known, that every announced time fits. Example: flags 5 sets
                    // bits 1 and 4, so needLen is 1 + 4 + 4 = 9, and a field of size 8 throws
                    // IOException before any time is read.
                    if (dataSize < 1L) throw IOException("bad zip: extended timestamp extra too short")
                    val reader = first as ExtraField
                    val flags = reader.readByte().toInt()
                    val hasMtime = flags and 1 == 1
                    val hasAtime = flags and 2 == 2
                    val hasCtime = flags and 4 == 4
                    var needLen = 1L
                    if (hasMtime) needLen += 4
                    if (hasAtime) needLen += 4
                    if (hasCtime) needLen += 4
                    if (dataSize < needLen) throw IOException("bad zip: extended timestamp extra too short")
                    // Times are read in the fixed order modification, access, creation, matching
                    // the bit order, so skipping a read would shift the later values. Each Int
                    // count of seconds is multiplied by 1000L, so the product is computed as a
                    // Long in milliseconds and cannot overflow an Int.
                    if (hasMtime) (second as Ref.ObjectRef<Long?>).element = reader.readIntLe() * 1000L
                    if (hasAtime) (third as Ref.ObjectRef<Long?>).element = reader.readIntLe() * 1000L
                    if (hasCtime) (fourth as Ref.ObjectRef<Long?>).element = reader.readIntLe() * 1000L
                }
            }
            // Kind 2 fills accessibility info from p2, which may be null, in which case no action
            // or class name is set. A non-empty first collection adds a click action and a
            // non-empty second one adds a long-click action.
            2 -> {
                val sink = p2 as NodeInfo?
                val required = first as kotlin.collections.Collection<*>
                if (required.isNotEmpty() && sink != null) sink.addAction(NodeAction.CLICK)
                val editing = second as kotlin.collections.Collection<*>
                if (editing.isNotEmpty() && sink != null) sink.addAction(NodeAction.LONG_CLICK)
                // Only ImageView targets get a class name, and only when the badge info is null or
                // in AUTO mode. An image with no actions and no description is given an empty
                // class name; any other is given the ImageView class name.
                if (third is ImageView) {
                    val info = fourth as BadgeInfo?
                    if (info?.mode == AutoMode.AUTO || info == null) {
                        if (editing.isEmpty() && required.isEmpty() && info?.description == null) {
                            sink?.setClassName("")
                        } else {
                            sink?.setClassName("android.widget.ImageView")
                        }
                    }
                }
            }
            // Kind 3 binds the view p1 to whatever div the host shows at call time, using the
            // captured context and expression scope. The DivBinder is looked up through the
            // component's provider on every call.
            3 -> {
                val sink = p1 as View
                val layout = first as DivHostView
                val div = layout.currentDiv()
                val owner = ((fourth as BinderComponent).binderProvider as InstanceProvider<*>).get() as DivBinder
                DisplayUtils.bind(
                    sink,
                    div,
                    second as DivContext,
                    third as ExpressionScope,
                    owner,
                )
            }
            4 -> {
                val sink = p1 as UiComposer
                // Kind 4 renders unless the low two bits of p2 equal 2 while the composer is
                // skipping. For example, p2 = 6 gives 6 and 3 = 2, so a skipping composer jumps to
                // the group end, while p2 = 4 gives 0 and always renders.
                if (p2 as Int and 3 != 2 || !sink.isSkipping()) {
                    val src = first as CityState
                    val lb = src.selectedMillis()
                    val typo = (src.displayed.value as DisplayedPeriod).startMillis
                    val size = src.displayMode()
                    // Both callbacks are keyed only on src, and each remembered slot is rebuilt
                    // when src changed or the slot is still EMPTY. The two rememberedValue reads
                    // take consecutive slots, so their order and count must stay the same on every
                    // pass, or callbacks would be paired with the wrong slot.
                    val changedLb = sink.changed(src)
                    var e1b = sink.rememberedValue()
                    if (changedLb || e1b === CompositionKey.EMPTY) {
                        e1b = CityStateCallback(src, 1)
                        sink.updateRememberedValue(e1b)
                    }
                    val changedSize = sink.changed(src)
                    var e1s = sink.rememberedValue()
                    if (changedSize || e1s === CompositionKey.EMPTY) {
                        e1s = CityStateCallback(src, 2)
                        sink.updateRememberedValue(e1s)
                    }
                    val state = src.style.value as LayoutStyle
                    LayoutTools.render(
                        lb,
                        typo,
                        size,
                        e1b as (Any?) -> Any?,
                        e1s as (Any?) -> Any?,
                        second as DateModel,
                        src.bounds,
                        third as SelectionRules,
                        state,
                        fourth as LayoutHolder,
                        sink,
                        0,
                    )
                } else {
                    sink.skipToGroupEnd()
                }
            }
            // Kind 5 forwards to ContentBlock.render the same way kind 0 does, again using p2 only
            // for its Int cast.
            5 -> {
                val sink = p1 as UiComposer
                p2 as Int
                val changed = ComposeUpdaters.updateChangedFlags(1)
                ContentBlock.render(
                    first as PanelState,
                    second as PanelColors,
                    third as PanelTextStyles,
                    fourth as ComposableLambda,
                    sink,
                    changed,
                )
            }
            6 -> {
                val sink = p1 as UiComposer
                // Kind 6 emits a row node holding a first input field, a divider and a second
                // input field, with the same skip test on p2 as kind 4.
                val notSkippable = p2 as Int and 3 != 2
                if (notSkippable || !sink.isSkipping()) {
                    val modifier = ModifierCompanion.instance
                    val horizontalArrangement = Arrangements.start
                    val align = AlignmentValues.top
                    val rowPolicy = LayoutUtils.rowMeasurePolicy(horizontalArrangement, align, sink, 0)
                    // Despite their names, concurrentCompositionLocalMap holds the composer's
                    // compound key hash and applier holds its current local map. Both are read
                    // before the node starts, so they describe the enclosing position.
                    val concurrentCompositionLocalMap = sink.compoundKeyHash
                    val applier = sink.currentLocalMap()
                    val modifier2 = ModifierLayouts.materialize(sink, modifier)
                    val t = NodeLayout.factory
                    // A node is created only while inserting; otherwise the existing one is
                    // reused. Measure policy, local map and modifier are then applied to it, and
                    // the key hash is written only when inserting or when the remembered value
                    // differs. sink.end(true) later closes this node.
                    sink.startReusableNode()
                    if (sink.inserting) sink.createNode(t) else sink.useNode()
                    ComposeUpdaters.applyUpdate(sink, NodeLayout.setMeasurePolicy, rowPolicy)
                    ComposeUpdaters.applyUpdate(sink, NodeLayout.setLocalMap, applier)
                    val setCompositeKeyHash = NodeLayout.setKeyHash
                    if (sink.inserting || sink.rememberedValue() != concurrentCompositionLocalMap)
                        CompositionKeys.update(concurrentCompositionLocalMap, sink, concurrentCompositionLocalMap, setCompositeKeyHash)
                    val nodeSetListener3 = NodeLayout.setModifier
                    ComposeUpdaters.applyUpdate(sink, nodeSetListener3, modifier2)
                    val source = first as StateHolder
                    val input = second as InputState
                    // Each callback slot is rebuilt when its keys changed or it is still EMPTY.
                    // Field 0 uses InputFieldCallback modes 0 and 1, keyed on source and input,
                    // plus a key callback keyed only on input. Field 1 repeats this with other and
                    // modes 2 and 3. The six remembered reads must keep this order.
                    val changed4 = sink.changed(source) or sink.changedInstance(input)
                    var e1 = sink.rememberedValue()
                    if (changed4 || e1 === CompositionKey.EMPTY) {
                        e1 = InputFieldCallback(input, source, 0)
                        sink.updateRememberedValue(e1)
                    }
                    val key = androidx.compose.ui.input.key.a_2.a(e1 as (Any?) -> Any?)
                    val value = source.getValue() as TextValue
                    val changed5 = sink.changedInstance(input) or sink.changed(source)
                    var e2 = sink.rememberedValue()
                    if (changed5 || e2 === CompositionKey.EMPTY) {
                        e2 = InputFieldCallback(input, source, 1)
                        sink.updateRememberedValue(e2)
                    }
                    val value2 = e2 as (Any?) -> Any?
                    val cb = KeyOptions(6, 115)
                    val changed7 = sink.changedInstance(input)
                    var e3 = sink.rememberedValue()
                    if (changed7 || e3 === CompositionKey.EMPTY) {
                        e3 = InputKeyCallback(input, 0)
                        sink.updateRememberedValue(e3)
                    }
                    val lambda = KeyActions(e3 as (Any?) -> Any?, 59)
                    val colors = third as InputColors
                    InputFields.field(key, value, value2, input, 0, cb, lambda, colors, sink, 24576)
                    val modifier3 = androidx.compose.foundation.layout.c_2.n(modifier, InputFields.dividerWidth, Sizes.unspecified)
                    InputFields.divider(modifier3, sink, 6)
                    val other = fourth as StateHolder
                    val changed8 = sink.changed(other) or sink.changedInstance(input)
                    var e4 = sink.rememberedValue()
                    if (changed8 || e4 === CompositionKey.EMPTY) {
                        e4 = InputFieldCallback(input, other, 2)
                        sink.updateRememberedValue(e4)
                    }
                    val key2 = androidx.compose.ui.input.key.a_2.b(modifier, e4 as (Any?) -> Any?)
                    val value3 = other.getValue() as TextValue
                    val changed9 = sink.changedInstance(input) or sink.changed(other)
                    var e5 = sink.rememberedValue()
                    if (changed9 || e5 === CompositionKey.EMPTY) {
                        e5 = InputFieldCallback(input, other, 3)
                        sink.updateRememberedValue(e5)
                    }
                    val value4 = e5 as (Any?) -> Any?
                    val cb2 = KeyOptions(7, 115)
                    val changed11 = sink.changedInstance(input)
                    var e6 = sink.rememberedValue()
                    if (changed11 || e6 === CompositionKey.EMPTY) {
                        e6 = InputKeyCallback(input, 1)
                        sink.updateRememberedValue(e6)
                    }
                    val lambda2 = KeyActions(e6 as (Any?) -> Any?, 59)
                    InputFields.field(key2, value3, value4, input, 1, cb2, lambda2, colors, sink, 24576)
                    sink.end(true)
                } else {
                    sink.skipToGroupEnd()
                }
            }
            else -> {
                val sink = p1 as UiComposer
                val notSkippable = p2 as Int and 3 != 2
                // Every other kind draws a box whose alpha is animated by the transition. alpha1
                // is 1 when the transition's current state equals third and 0 otherwise, and
                // alpha2 does the same for its target state. Example: a current state equal to
                // third with a different target gives 1 to 0, a fade-out.
                if (notSkippable || !sink.isSkipping()) {
                    val stateFor0 = SpecLambda(second as SpecSource, 9)
                    val alphaAnimFactory = Converters.floatConverter
                    val value = first as AnimTransition
                    val current = value.current.get()
                    // Each alpha comparison is wrapped in its own replace group, opened just
                    // before it and closed right after.
                    sink.startReplaceGroup(-438678252)
                    val alpha1 = if (current == third) 1f else 0f
                    sink.end(false)
                    val state2 = value.targetState.value
                    sink.startReplaceGroup(-438678252)
                    val alpha2 = if (state2 == third) 1f else 0f
                    sink.end(false)
                    // The animation spec comes from the captured SpecSource applied to the current
                    // segment, and TransitionAnimations.create builds the float animation between
                    // alpha1 and alpha2 from it.
                    val animation = value.segment()
                    val animState = stateFor0.invoke(animation, sink, 0) as AnimSpec
                    val alphaCurves = TransitionAnimations.create(value, alpha1, alpha2, animState, alphaAnimFactory, sink, 0)
                    val modifier = ModifierCompanion.instance
                    // The graphics block is rebuilt only when changed reports a different
                    // alphaCurves or when the slot is still EMPTY; otherwise the remembered block
                    // is reused.
                    val changed3 = sink.changed(alphaCurves)
                    var e1 = sink.rememberedValue()
                    if (changed3 || e1 === CompositionKey.EMPTY) {
                        e1 = AlphaBlock(alphaCurves, 1)
                        sink.updateRememberedValue(e1)
                    }
                    val modifier2 = androidx.compose.ui.graphics.a_2.a(modifier, e1 as (Any?) -> Any?)
                    val align = AlignmentValues.topStart
                    // The box aligns its content to topStart, and its node is created or reused
                    // and updated the same way as in kind 6. The content lambda then receives
                    // third as its argument before sink.end(true) closes the node.
                    val boxContentMeasure = BoxLayouts.measurePolicy(align, false)
                    val compositeKey = sink.compoundKeyHash
                    val applier = sink.currentLocalMap()
                    val modifier3 = ModifierLayouts.materialize(sink, modifier2)
                    val t = NodeLayout.factory
                    sink.startReusableNode()
                    if (sink.inserting) sink.createNode(t) else sink.useNode()
                    ComposeUpdaters.applyUpdate(sink, NodeLayout.setMeasurePolicy, boxContentMeasure)
                    ComposeUpdaters.applyUpdate(sink, NodeLayout.setLocalMap, applier)
                    val setCompositeKeyHash = NodeLayout.setKeyHash
                    if (sink.inserting || sink.rememberedValue() != compositeKey)
                        CompositionKeys.update(compositeKey, sink, compositeKey, setCompositeKeyHash)
                    val nodeSetListener2 = NodeLayout.setModifier
                    ComposeUpdaters.applyUpdate(sink, nodeSetListener2, modifier3)
                    val composerLambda = fourth as ComposableLambda
                    composerLambda.invoke(third, sink, 0)
                    sink.end(true)
                } else {
                    sink.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
