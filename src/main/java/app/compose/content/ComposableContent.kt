/*
 * Implements one two-argument function class whose integer id picks one of eight composable
 * bodies. Each body casts its first argument to a UiComposer and its second to an Int flag word.
 * The captured values data1 and data2 are cast per branch to that branch's inputs: screen state
 * with panel or host state for two text buttons, a dropdown state with an anchor scope, insets
 * with row content, a scroll behavior with a view model for two top bars, a palette with themed
 * content, and a pager state with a task scope for two tabs. Each body either emits its UI through
 * the composer or calls skipGroup, and every path returns Unit, so callers use the class only for
 * its effect on the composer.
 */
package app.compose.content

import app.actions.ScreenContentLambda
import app.actions.UiEventHandler
import app.arrivals.HeaderCard
import app.common.BarScrollBehavior
import app.common.StringResources
import app.coroutines.TaskScope
import app.draw.ShapeModifiers
import app.helpers.ComposerHelpers
import app.lambdas.ComposableBlock
import app.lambdas.ComposableLambdas
import app.layout.Arrangements
import app.layout.InsetValues
import app.layout.LayoutModifiers
import app.layout.LayoutUtils
import app.layout.RowScopeObject
import app.location.NavigationContentLambda
import app.material.AnchorScope
import app.material.AppBars
import app.material.Buttons
import app.material.ColorPalette
import app.material.DropdownDefaults
import app.material.HostState
import app.material.PanelState
import app.material.Scaffolds
import app.material.SnackbarState
import app.material.Tabs
import app.material.Themes
import app.messages.SnackbarEffect
import app.nav.state.NavGraphNode
import app.node.NodeLayout
import app.pager.PageState
import app.runtime.ComposeUpdaters
import app.runtime.RememberSentinel
import app.runtime.SnapshotValue
import app.runtime.UiComposer
import app.shapes.AppShapes
import app.state.DropdownState
import app.lorlevex.StopComposableSingletons
import app.lorlevex.StopScreenContent
import app.lorlevex.StopViewModel
import app.lorlevex.TabSelectAction
import app.translate.ui.ScreenContent
import app.translate.ui.TransitScreenLambda
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import app.widget4.WidgetComposableSingletons
import app.widget4.WidgetViewModel
import com.cyribex.p.barbuses.main.MainActivity
import androidx.compose.foundation.layout.c_2

/**
 * Holds the id and two untyped captures. Because data1 and data2 are cast with as inside invoke,
 * values of the wrong type for a given id fail with a ClassCastException only when invoke runs,
 * not when the instance is built.
 */
class ComposableContent(
    @JvmField val id: Int,
    @JvmField val data1: Any?,
    @JvmField val data2: Any?
) : (Any?, Any?) -> Any? {

    // The id selects which composable body this shared lambda class runs.
    override operator fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Every branch uses the same guard: the body runs when the low two bits of the flags are
        // not 2, or when the composer is not skipping. For flags 6, 6 and 3 is 2, so a skipping
        // composer takes skipGroup. For flags 1 the body always runs. Ids outside 0 through 7
        // match no branch and reach the final return.
        when(id) {
            0 -> {
                val p1 = p1 as UiComposer
                val p2 = (p2 as Number).toInt()
                if (p2 and 3 != 2 || !p1.isSkipping()) {
                    // The remember step gets its own group, opened here and closed by
                    // endGroup(false) before the button is emitted.
                    p1.startGroup(886458605)
                    val screenState = this.data1 as ScreenState
                    val panelState = this.data2 as PanelState
                    // The click handler is rebuilt only when either captured state reports a
                    // change, or when the slot still holds the empty sentinel on the first pass.
                    // Otherwise the handler stored on the previous pass is reused, so the button
                    // receives the same lambda instance.
                    val changed = p1.changed(screenState) or p1.changed(panelState)
                    var rememberedValue = p1.rememberedValue()
                    if (changed || rememberedValue === RememberSentinel.empty) {
                        rememberedValue = UiEventHandler(15, screenState, panelState)
                        p1.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    p1.endGroup(false)
                    // Both button branches pass identical trailing numbers. They differ only in
                    // the handler id, 15 here and 16 in branch 1, and in the label content.
                    Buttons.textButton(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ButtonLabels.primaryButtonContent,
                        p1,
                        805306368,
                        510
                    )
                    return Unit
                }
                // When the guard fails, the body is not run and the composer is told to skip
                // instead.
                p1.skipGroup()
                return Unit
            }

            1 -> {
                val p1 = p1 as UiComposer
                val p2 = (p2 as Number).toInt()
                if (p2 and 3 != 2 || !p1.isSkipping()) {
                    p1.startGroup(-1730911545)
                    val screenState = this.data1 as ScreenState
                    val hostState = this.data2 as HostState
                    // Unlike branch 0, the host state is tested with changedInstance, while the
                    // screen state still uses changed.
                    val changed = p1.changed(screenState) or p1.changedInstance(hostState)
                    var rememberedValue = p1.rememberedValue()
                    if (changed || rememberedValue === RememberSentinel.empty) {
                        rememberedValue = UiEventHandler(16, screenState, hostState)
                        p1.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    p1.endGroup(false)
                    Buttons.textButton(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ButtonLabels.secondaryButtonContent,
                        p1,
                        805306368,
                        510
                    )
                    return Unit
                }
                p1.skipGroup()
                return Unit
            }

            2 -> {
                val p1 = p1 as UiComposer
                val p2 = (p2 as Number).toInt()
                if (p2 and 3 != 2 || !p1.isSkipping()) {
                    // The expanded flag is read from the snapshot value each time the body runs
                    // and passed to the trailing icon. A value that is not a Boolean would throw
                    // on the cast.
                    val hasEvents = ((this.data1 as DropdownState).expandedState as SnapshotValue).value as Boolean
                    val leftBottomActionsEditable = this.data2 as AnchorScope
                    // The icon's modifier is EmptyModifier, anchored in the given scope under the
                    // label SecondaryEditable.
                    DropdownDefaults.trailingIcon(
                        hasEvents,
                        AnchorScope.anchor(
                            leftBottomActionsEditable,
                            EmptyModifier,
                            "SecondaryEditable"
                        ),
                        p1,
                        0
                    )
                    return Unit
                }
                p1.skipGroup()
                return Unit
            }

            3 -> {
                val p1 = p1 as UiComposer
                val p2 = (p2 as Number).toInt()
                if (p2 and 3 != 2 || !p1.isSkipping()) {
                    val paddingValues = this.data1 as InsetValues
                    // The container modifier is built from the inside out: padding with the given
                    // insets is applied first, that result is passed along with the header height,
                    // and the card shape is applied last with false as its flag.
                    val containerModifier = ShapeModifiers.applyShape(
                        c_2.d(
                            LayoutModifiers.padding(
                                c_2.a,
                                paddingValues,
                            ),
                            HeaderCard.headerHeight,
                        ),
                        false,
                        AppShapes.cardShape
                    )
                    // Children are placed in a row, spaced by the header spacing and centered
                    // vertically.
                    val rowPolicy = LayoutUtils.rowMeasurePolicy(
                        Arrangements.spacedBy(HeaderCard.spacing),
                        Alignments.verticalCenter,
                        p1,
                        6
                    )
                    // The key hash and the current locals are read before the node starts, so they
                    // can be written into the node below.
                    val keyHash = p1.keyHash
                    val localMap = p1.currentLocals()
                    val materializedModifier = ModifierMaterializer.materialize(
                        p1,
                        containerModifier
                    )
                    val nodeFactory = NodeLayout.nodeFactory
                    // A new node is created from the factory only while the composer is inserting.
                    // On other passes the existing node is reused and only its properties are set
                    // again.
                    p1.startNode()
                    if (p1.isInserting) p1.createNode(nodeFactory)
                    else p1.reuseNode()
                    // The measure policy, locals and modifier are set on every pass. The key hash
                    // is written only while inserting or when the stored value differs from the
                    // current hash.
                    ComposeUpdaters.set(p1, NodeLayout.setMeasurePolicy, rowPolicy)
                    ComposeUpdaters.set(p1, NodeLayout.setLocalMap, localMap)
                    val setKeyHash = NodeLayout.setKeyHash
                    if (p1.isInserting || p1.rememberedValue() != keyHash) {
                        ComposerHelpers.updateKeyHash(keyHash, p1, keyHash, setKeyHash)
                    }
                    ComposeUpdaters.set(p1, NodeLayout.setModifier, materializedModifier)
                    val content = this.data2 as ComposableBlock
                    // The caller's row content runs inside this node, receiving RowScopeObject as
                    // its scope, the composer, and 6 as its flags.
                    content.invoke(RowScopeObject, p1, 6)
                    p1.endGroup(true)
                    return Unit
                }
                p1.skipGroup()
                return Unit
            }

            4 -> {
                val p1 = p1 as UiComposer
                val p2 = (p2 as Number).toInt()
                if (p2 and 3 != 2 || !p1.isSkipping()) {
                    val viewModel = this.data2 as WidgetViewModel
                    // The title and actions lambdas are remembered under fixed keys, so the same
                    // lambda objects are reused across passes. Both capture the widget view model,
                    // while the navigation content is a shared singleton.
                    AppBars.topBar(
                        ComposableLambdas.remember(
                            41636866,
                            ScreenContent(viewModel, 13),
                            p1,
                        ),
                        c_2.a,
                        WidgetComposableSingletons.navigationContent,
                        ComposableLambdas.remember(484576183, TransitScreenLambda(viewModel, 13), p1),
                        0f,
                        null,
                        null,
                        this.data1 as BarScrollBehavior,
                        p1,
                        3510,
                        112
                    )
                    return Unit
                }
                p1.skipGroup()
                return Unit
            }

            5 -> {
                val p1 = p1 as UiComposer
                val p2 = (p2 as Number).toInt()
                if (p2 and 3 != 2 || !p1.isSkipping()) {
                    val content = this.data2 as ComposableBlock
                    // Only the palette and the content are supplied. The two null arguments leave
                    // the other theme parameters to the theme function.
                    Themes.materialTheme(
                        (this.data1 as ColorPalette),
                        null,
                        null,
                        content,
                        p1,
                        0
                    )
                    return Unit
                }
                p1.skipGroup()
                return Unit
            }

            6 -> {
                val p1 = p1 as UiComposer
                val p2 = (p2 as Number).toInt()
                if (p2 and 3 != 2 || !p1.isSkipping()) {
                    val viewModel = this.data2 as StopViewModel
                    // Uses the same top bar call as branch 4, but built from the stop view model,
                    // with its own lambda keys and the stop singletons.
                    AppBars.topBar(
                        ComposableLambdas.remember(
                            707774660,
                            StopScreenContent(viewModel, 0),
                            p1,
                        ),
                        c_2.a,
                        StopComposableSingletons.navigationContent,
                        ComposableLambdas.remember(1150713977, TransitScreenLambda(viewModel, 17), p1),
                        0f,
                        null,
                        null,
                        this.data1 as BarScrollBehavior,
                        p1,
                        3510,
                        112
                    )
                    return Unit
                }
                p1.skipGroup()
                return Unit
            }

            7 -> {
                val p1 = p1 as UiComposer
                val p2 = (p2 as Number).toInt()
                if (p2 and 3 != 2 || !p1.isSkipping()) {
                    val pagerState = this.data1 as PageState
                    // Selection is derived from the pager's current index on every pass. With
                    // index 1, firstSelected is false and secondSelected below is true. An index
                    // above 1 leaves both tabs unselected.
                    val firstSelected = pagerState.currentIndex() == 0
                    p1.startGroup(909074225)
                    val coroutineScope = this.data2 as TaskScope
                    // The first tab's select action is kept until the task scope or the pager
                    // state changes. TabSelectAction receives 0 here and 1 for the second tab,
                    // matching the index each tab compares against.
                    val changed6 = p1.changedInstance(coroutineScope) or p1.changed(pagerState)
                    var rememberedValue = p1.rememberedValue()
                    if (changed6 || rememberedValue === RememberSentinel.empty) {
                        rememberedValue =
                            TabSelectAction(0, pagerState, coroutineScope)
                        p1.updateRememberedValue(rememberedValue)
                    }
                    val action = rememberedValue as () -> Unit
                    p1.endGroup(false)
                    // Both tabs share the same numeric arguments. Only the action, the title and
                    // the selected flag differ.
                    Tabs.tab(
                        12582912,
                        124,
                        0L,
                        0L,
                        p1,
                        action,
                        StopComposableSingletons.firstTabTitle,
                        null,
                        firstSelected,
                        false
                    )
                    val secondSelected = 1 == pagerState.currentIndex()
                    // The second tab uses a different group key, so its remembered action occupies
                    // a separate slot from the first tab's.
                    p1.startGroup(909110929)
                    val changed10 = p1.changedInstance(coroutineScope) or p1.changed(pagerState)
                    var rememberedValue2 = p1.rememberedValue()
                    if (changed10 || rememberedValue2 === RememberSentinel.empty) {
                        rememberedValue2 =
                            TabSelectAction(1, pagerState, coroutineScope)
                        p1.updateRememberedValue(rememberedValue2)
                    }
                    val action2 = rememberedValue2 as () -> Unit
                    p1.endGroup(false)
                    Tabs.tab(
                        12582912,
                        124,
                        0L,
                        0L,
                        p1,
                        action2,
                        StopComposableSingletons.secondTabTitle,
                        null,
                        secondSelected,
                        false
                    )
                    return Unit
                }
                p1.skipGroup()
                return Unit
            }

        }
        // Reached only when the id matches no branch. Nothing is emitted and the composer is not
        // touched.
        return Unit
    }
}
