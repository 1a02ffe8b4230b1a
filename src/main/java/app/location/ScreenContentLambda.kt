/*
 * Emits one of ten Compose screen fragments chosen by kind. first and second are the fragment's
 * captured inputs, p2 is the composer, p3 is the change bitmask, and p1 is inset padding for the
 * kinds that take it. Each branch first masks p3 and asks the composer whether it may skip, and
 * either skips the whole group or calls into list, pager, tab-row and menu composables. Callbacks,
 * page-count providers and scopes are cached in composer slots between paired startGroup and
 * endGroup calls, and column containers are emitted as nodes. Slot reads and groups must happen in
 * the same order on every run, because the composer matches them by position.
 */
package app.location

import androidx.compose.foundation.layout.FillElement
import banners.BannerAds
import blocks.ComposableBlock
import blocks.ComposableBlocks
import callbacks.ConstantProvider
import callbacks.PairAction
import callbacks.PairContent
import callbacks.ViewModelAction
import com.cyribex.p.barbuses.main.MainActivity
import coroutines.UiScope
import details.DetailStates
import detailui.DetailSections
import display.DisplayStyle
import effects.ActivityEffect
import effects.RouteEffect
import handles.ViewHandle
import headers.Header
import helpers.KeyHashes
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import labels.TextContent
import app.layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.InsetPadding
import layout.InsetsLocals
import layout.PaddingBox
import layout.PaddingConsumer
import layout.SizeModifiers
import layout.Spacers
import layout.Spacing
import lists.LazyLists
import listscreen.ListViewModel
import listui.ListScreens
import locals.LocalKey
import material.IconStyle
import material.MenuItems
import material.ScrollBehaviorConnection
import material.StateIcons
import material.TabRows
import messages.MessageBanners
import navhost.AppNavHost
import navigation.BackStackEntry
import navigation.GraphDestination
import navigation.Navigator
import node.KeyHashSetter
import node.NodeFactory
import node.NodeSetters
import overview.OverviewHeaders
import overview.OverviewItems
import overview.OverviewViewModel
import pagers.PagerLayouts
import pagerstate.PageTracker
import pagerstate.PageTrackers
import pagerui.PagerTabsLambda
import paging.PageEntries
import paging.PageOption
import paging.PageOptions
import planner.PlannerComposables
import planner.PlannerViewModel
import progress.LoadingIndicators
import runtime.EmptySlot
import runtime.LocalValues
import runtime.MutableValueHolder
import runtime.RuntimeCalls
import runtime.ScopeHolder
import runtime.SlotValues
import runtime.UiComposer
import runtime.ValueHolder
import scaffold.BarScrollSetup
import scaffold.ScrollSetup
import scopes.ScopeHolders
import scroll.ScrollLink
import tabs.TabIndicatorLambda
import tabs.TabPageLambda
import tabs.TabTitlesLambda
import tabs.TabsComposables
import tabs.TabsState
import tabs.TabsViewModel
import ui.Alignments
import ui.BaseModifier
import ui.Modifiers
import ui.UiModifier

/**
 * Composable content of several screens; [kind] selects which one is emitted.
 */
class ScreenContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Returns Unit whatever kind is, and a kind outside 0 to 9 emits nothing. The arguments arrive
     * untyped, so each branch casts them. A value of the wrong type in p1, p2, p3, first or second
     * throws ClassCastException rather than being ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // nextSlot returns this sentinel when nothing is stored yet. Every cached-slot check below
        // compares against it by identity, so a value is built on the first pass and reused
        // afterwards unless a compared key reports a change.
        val empty: EmptySlot = SlotValues.EMPTY
        when (kind) {
            0 -> {
                val composer = p2 as UiComposer
                // This is the skip test for kinds without padding. For p3 = 16, 16 and 0x11 = 16,
                // so a skipping composer skips the group. For p3 = 17 or 0 the result is 17 or 0,
                // and the content is emitted.
                if ((p3 as Number).toInt() and 0x11 == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val modifier: UiModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.foundation.layout.c_2.c,
                        first as ScrollLink,
                        null
                    )
                    // 16 units of horizontal and 8 units of vertical padding go around the list,
                    // and the same 8 is used as the gap between items.
                    val horizontal = 16f
                    val vertical = 8f
                    val contentPadding = PaddingBox(horizontal, vertical, horizontal, vertical)
                    val arrangement: Spacing = Arrangements.spacedBy(vertical)
                    // The content lambda is cached in its own group so its slot keeps a fixed
                    // position. It is rebuilt only on the first pass or when second is a different
                    // instance (changedInstance compares identity, not equality); otherwise the
                    // stored ListItemsLambda is passed again.
                    composer.startGroup(1421614735)
                    val changed = composer.changedInstance(second)
                    var content = composer.nextSlot()
                    if (changed || content === empty) {
                        content = ListItemsLambda(second as List<*>, 0)
                        composer.storeSlot(content)
                    }
                    val items = content as (Any?) -> Unit
                    composer.endGroup(false)
                    // The lazy column gets the scroll-linked modifier, the padding box, the spaced
                    // arrangement and the cached items lambda.
                    LazyLists.column(modifier, null, contentPadding, arrangement, null, null, false, items, composer, 24960, 234)
                }
            }
            1 -> {
                val padding = p1 as InsetPadding
                val composer = p2 as UiComposer
                // Bits 1 and 2 of p3 may carry no state for padding (changed and 6 == 0). In that
                // case the composer is asked: 4 is ORed in when padding differs from the last run,
                // else 2.
                var changed = (p3 as Number).toInt()
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // For p3 = 16 with unchanged padding the value becomes 18, and 18 and 0x13 = 18,
                // so a skipping composer skips. Changed padding gives 20, and 20 and 0x13 = 16, so
                // the content is emitted again.
                if (changed and 0x13 == 18 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // Items come from the view model's current value and scrolling from second's
                    // connection. changed shl 3 and 0x70 moves the padding bits to padding's
                    // position as the second argument; for example 18 shifts to 144, which masks
                    // to 16.
                    ListScreens.content(
                        (first as ListViewModel).items.value as List<*>,
                        padding,
                        (second as ScrollSetup).scrollConnection as ScrollBehaviorConnection,
                        composer,
                        changed shl 3 and 0x70
                    )
                }
            }
            2 -> {
                val padding = p1 as InsetPadding
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // This is the same padding test as kind 1, folded into one expression. The
                // computed flags are used only for the skip decision here and are not passed on.
                if ((if (changed and 6 == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13 == 18 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val modifier: UiModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.c,
                        padding
                    )
                    // The policy, key hash, current locals and materialized modifier are all read
                    // before startNode, because the setters below apply them to the node that
                    // startNode leads to.
                    val policy: ColumnPolicy = ColumnPolicies.remember(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = composer.keyHash
                    val locals: LocalValues = composer.currentLocals()
                    val materialized: UiModifier = Modifiers.materialize(composer, modifier)
                    val factory: NodeFactory = NodeSetters.CONSTRUCTOR
                    composer.startNode()
                    // A node is created with the factory only while the composer is inserting new
                    // content. On later runs the existing node is reused, and the setters update
                    // it in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.applySetter(composer, NodeSetters.SET_POLICY, policy)
                    RuntimeCalls.applySetter(composer, NodeSetters.SET_LOCALS, locals)
                    val keyHashSetter: KeyHashSetter = NodeSetters.SET_KEY_HASH
                    // The key hash is written when the node is new or when the stored slot differs
                    // from the current hash. An equal stored hash skips the write.
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        KeyHashes.apply(keyHash, composer, keyHash, keyHashSetter)
                    }
                    RuntimeCalls.applySetter(composer, NodeSetters.SET_MODIFIER, materialized)
                    // Each detail field is read through its holder's value and cast on the spot. A
                    // holder holding another type fails here, before anything is emitted for this
                    // kind.
                    val states = first as DetailStates
                    val title = (states.title as MutableValueHolder).value as String
                    val subtitle = (states.subtitle as MutableValueHolder).value as String
                    val style = (states.style as MutableValueHolder).value as DisplayStyle
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                    // The header is emitted before the entry list so it comes first in the column.
                    // The list gets weight 1.0 inside the column, and its modifier also carries
                    // second's scroll connection.
                    DetailSections.header(title, subtitle, style, fill, composer, 3072)
                    DetailSections.entryList(
                        (states.entries as MutableValueHolder).value as PageEntries,
                        androidx.compose.ui.input.nestedscroll.a_2.a(
                            SizeModifiers.weighted(fill, 1.0f),
                            (second as BarScrollSetup).scrollConnection as ScrollBehaviorConnection,
                            null
                        ),
                        composer,
                        0
                    )
                    // endGroup(true) closes the node opened by startNode. Without it the column
                    // node would stay open for whatever the caller emits next.
                    composer.endGroup(true)
                }
            }
            3 -> {
                val composer = p2 as UiComposer
                if ((p3 as Number).toInt() and 0x11 == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else if ((first as ValueHolder).value as Boolean) {
                    composer.startGroup(-2117769972)
                    StateIcons.active(second as IconStyle, null, null, 0, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startGroup(-2117705523)
                    StateIcons.inactive(0, null, second as IconStyle, composer, null)
                    composer.endGroup(false)
                }
            }
            4 -> {
                val composer = p2 as UiComposer
                if ((p3 as Number).toInt() and 0x11 == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // One menu item is emitted per label in the current entries list, and an empty
                    // list emits nothing. The list is cast unchecked, so a non-string element
                    // fails only when it is assigned to label.
                    for (label in ((first as DetailStates).entries as MutableValueHolder).value as List<String>) {
                        // The text block is remembered under a fixed key with a TextContent built
                        // for this label.
                        val text: ComposableBlock = ComposableBlocks.remember(1713408291, TextContent(label, 11), composer)
                        composer.startGroup(-5091121)
                        val onSelect = second as Function1<*, *>
                        // The click action is rebuilt only when the select callback or this label
                        // differs from what the slot last held. The PairAction is built from both
                        // values, so each row's action carries its own label.
                        val changed = composer.changed(onSelect) or composer.changed(label)
                        var onClick = composer.nextSlot()
                        if (changed || onClick === empty) {
                            onClick = PairAction(17, onSelect, label)
                            composer.storeSlot(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composer.endGroup(false)
                        // The menu item takes the label text and the cached click action.
                        MenuItems.menuItem(text, clickAction, null, null, false, null, null, composer, 6, 508)
                    }
                }
            }
            5 -> {
                val padding = p1 as InsetPadding
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // This is the same padding test as kind 1, used only to decide whether to skip.
                if ((if (changed and 6 == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13 == 18 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val viewModel = first as OverviewViewModel
                    // While loading is true only the loading indicator, with the padding applied,
                    // is shown; otherwise the header and list column appear. The two branches use
                    // different group keys, so switching between them swaps their content.
                    val loading = viewModel.loading.value as Boolean
                    val base: UiModifier = BaseModifier.NONE
                    if (loading) {
                        composer.startGroup(2082043818)
                        LoadingIndicators.centered(androidx.compose.foundation.layout.a_2.i(base, padding), null, 0, composer, 0, 6)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(2082158239)
                        val modifier: UiModifier = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.c,
                            padding
                        )
                        // The column node is emitted with the same create-or-reuse, setters and
                        // key-hash steps as kind 2.
                        val policy: ColumnPolicy = ColumnPolicies.remember(Arrangements.TOP, Alignments.START, composer, 0)
                        val keyHash = composer.keyHash
                        val locals: LocalValues = composer.currentLocals()
                        val materialized: UiModifier = Modifiers.materialize(composer, modifier)
                        val factory: NodeFactory = NodeSetters.CONSTRUCTOR
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeCalls.applySetter(composer, NodeSetters.SET_POLICY, policy)
                        RuntimeCalls.applySetter(composer, NodeSetters.SET_LOCALS, locals)
                        val keyHashSetter: KeyHashSetter = NodeSetters.SET_KEY_HASH
                        if (composer.inserting || composer.nextSlot() != keyHash) {
                            KeyHashes.apply(keyHash, composer, keyHash, keyHashSetter)
                        }
                        RuntimeCalls.applySetter(composer, NodeSetters.SET_MODIFIER, materialized)
                        // The header is read and emitted after the node setters, so it is the
                        // column's first child, above the list.
                        val header = viewModel.header.value as Header
                        val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                        OverviewHeaders.header(header, fill, composer, 48, 0)
                        // The list gets weight 1.0 and carries second's scroll connection, so it
                        // takes part in the same scroll setup as the surrounding screen.
                        val listModifier: UiModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                            SizeModifiers.weighted(fill, 1.0f),
                            (second as ScrollSetup).scrollConnection as ScrollBehaviorConnection,
                            null
                        )
                        val contentPadding: PaddingBox = androidx.compose.foundation.layout.a_2.a(0.0f, 4f, 1)
                        // The items lambda is cached and rebuilt only when changed() reports a
                        // different view model.
                        composer.startGroup(-127374346)
                        val viewModelChanged = composer.changed(viewModel)
                        var content = composer.nextSlot()
                        if (viewModelChanged || content === empty) {
                            content = OverviewItems(viewModel, 1)
                            composer.storeSlot(content)
                        }
                        val items = content as (Any?) -> Unit
                        composer.endGroup(false)
                        LazyLists.column(listModifier, null, contentPadding, null, null, null, false, items, composer, 384, 250)
                        // Two ends are needed here. endGroup(true) closes the column node and
                        // endGroup(false) closes the not-loading group opened above; dropping or
                        // swapping either would misalign the groups.
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                }
            }
            6 -> {
                val composer = p2 as UiComposer
                if ((p3 as Number).toInt() and 0x11 == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // The menu item has fixed text and icon. Only a change of view model rebuilds
                    // the cached click action, and second, the menu state holder, is read only
                    // during that rebuild.
                    val text: ComposableBlock = TabsComposables.MENU_TEXT
                    composer.startGroup(-91775988)
                    val viewModel = first as TabsViewModel
                    val changed = composer.changed(viewModel)
                    var onClick = composer.nextSlot()
                    if (changed || onClick === empty) {
                        val menuState = second as ValueHolder
                        onClick = PairAction(19, viewModel, menuState)
                        composer.storeSlot(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composer.endGroup(false)
                    MenuItems.menuItem(text, clickAction, null, TabsComposables.MENU_ICON, false, null, null, composer, 3078, 500)
                }
            }
            7 -> {
                val padding = p1 as InsetPadding
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // This is the same padding test as kind 1, used only to decide whether to skip.
                if ((if (changed and 6 == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13 == 18 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // A column node holds the message banner, the tab row and the pager, built
                    // with the same node steps as kind 2.
                    val modifier: UiModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.c,
                        padding
                    )
                    val policy: ColumnPolicy = ColumnPolicies.remember(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = composer.keyHash
                    val locals: LocalValues = composer.currentLocals()
                    val materialized: UiModifier = Modifiers.materialize(composer, modifier)
                    val factory: NodeFactory = NodeSetters.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.applySetter(composer, NodeSetters.SET_POLICY, policy)
                    RuntimeCalls.applySetter(composer, NodeSetters.SET_LOCALS, locals)
                    val keyHashSetter: KeyHashSetter = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        KeyHashes.apply(keyHash, composer, keyHash, keyHashSetter)
                    }
                    RuntimeCalls.applySetter(composer, NodeSetters.SET_MODIFIER, materialized)
                    val viewModel = first as TabsViewModel
                    // A null, empty or whitespace-only message is treated as no message, so the
                    // banner appears only for text with visible characters.
                    var message = viewModel.message.value as String?
                    if (message.isNullOrBlank()) {
                        message = null
                    }
                    // The banner sits in a group of its own that is always opened and closed. The
                    // slots after it therefore keep their positions whether or not a banner is
                    // emitted.
                    composer.startGroup(-1050051833)
                    if (message != null) {
                        MessageBanners.banner(message, composer, 0)
                    }
                    composer.endGroup(false)
                    composer.startGroup(-1050045158)
                    // Tabs, pager state and pager are set up only when the tab list is not empty;
                    // with no tabs this group stays empty.
                    if (!(viewModel.tabs().items as Collection<*>).isEmpty()) {
                        val initialPage = viewModel.tabs().initialPage
                        composer.startGroup(-1050042430)
                        // The page-count provider is rebuilt when the view model changes, and is
                        // passed with the initial page to create the pager state.
                        val viewModelChanged = composer.changed(viewModel)
                        var pageCount = composer.nextSlot()
                        if (viewModelChanged || pageCount === empty) {
                            pageCount = ViewModelAction(viewModel, 11)
                            composer.storeSlot(pageCount)
                        }
                        val pageCountProvider = pageCount as () -> Int
                        composer.endGroup(false)
                        val pagerState: PageTracker = PageTrackers.remember(initialPage, pageCountProvider, composer, 0, 2)
                        val scopeSlot = composer.nextSlot()
                        // The scope is kept across runs. On the first pass the slot is empty, so a
                        // new scope is created and handed to rememberHolder; later passes cast the
                        // stored slot back to its holder and use the same scope.
                        val scope: UiScope = ((if (scopeSlot === empty) ScopeHolders.rememberHolder(RuntimeCalls.createScope(composer), composer) else scopeSlot) as ScopeHolder).scope
                        // Fewer than three tabs use a fixed row and three or more a scrollable
                        // one; for example two tabs give the fixed row and five the scrollable.
                        // Both rows get the current page and remembered indicator and title blocks
                        // built from the same pager state and scope.
                        if ((viewModel.tabs().items as List<*>).size < 3) {
                            composer.startGroup(1808607552)
                            TabRows.fixed(
                                pagerState.currentPage(), null, 0L, 0L,
                                ComposableBlocks.remember(884554998, TabIndicatorLambda(pagerState, 0), composer), null,
                                ComposableBlocks.remember(-1149187338, TabTitlesLambda(viewModel, pagerState, scope, 0), composer),
                                composer, 1597440, 46
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startGroup(1809624662)
                            TabRows.scrollable(
                                pagerState.currentPage(), null, 0L, 0L, 0.0f,
                                ComposableBlocks.remember(115711621, TabIndicatorLambda(pagerState, 1), composer), null,
                                ComposableBlocks.remember(-868275067, TabTitlesLambda(viewModel, pagerState, scope, 1), composer),
                                composer, 12779520, 94
                            )
                            composer.endGroup(false)
                        }
                        // The pager takes weight 1.0 in the column. Its page content is built from
                        // the view model, the current tab state and second's scroll setup, so tabs
                        // and pages share one pager state.
                        val tabsState = viewModel.tabs().state.value as TabsState
                        val pagerModifier: UiModifier = SizeModifiers.weighted(androidx.compose.foundation.layout.c_2.a, 1.0f)
                        val pageOption: PageOption = PageOptions.DEFAULT
                        val scrollSetup = second as ScrollSetup
                        PagerLayouts.horizontal(
                            pagerState, pagerModifier, null, null, 0.0f, null, null, false, pageOption, null,
                            ComposableBlocks.remember(-595215321, TabPageLambda(viewModel, tabsState, scrollSetup, 0), composer),
                            composer, 0
                        )
                    }
                    // endGroup(false) closes the tabs-section group and endGroup(true) closes the
                    // column node, in reverse of the order in which they were opened.
                    composer.endGroup(false)
                    composer.endGroup(true)
                }
            }
            8 -> {
                val composer = p2 as UiComposer
                if ((p3 as Number).toInt() and 0x11 == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // This follows the pattern of kind 6, with the planner view model and its own
                    // text and icon. Again only a changed view model rebuilds the click action.
                    val text: ComposableBlock = PlannerComposables.MENU_TEXT
                    composer.startGroup(1468848556)
                    val viewModel = first as PlannerViewModel
                    val changed = composer.changed(viewModel)
                    var onClick = composer.nextSlot()
                    if (changed || onClick === empty) {
                        val menuState = second as ValueHolder
                        onClick = PairAction(26, viewModel, menuState)
                        composer.storeSlot(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composer.endGroup(false)
                    MenuItems.menuItem(text, clickAction, null, PlannerComposables.MENU_ICON, false, null, null, composer, 3078, 500)
                }
            }
            9 -> {
                val padding = p1 as InsetPadding
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // This is the same padding test as kind 1, used only to decide whether to skip.
                if ((if (changed and 6 == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13 == 18 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // The same value from c_2.c is used for the column modifier and again as the
                    // pager's modifier below.
                    val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
                    val modifier: UiModifier = androidx.compose.foundation.layout.a_2.i(fillMax, padding)
                    val policy: ColumnPolicy = ColumnPolicies.remember(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = composer.keyHash
                    val locals: LocalValues = composer.currentLocals()
                    val materialized: UiModifier = Modifiers.materialize(composer, modifier)
                    val factory: NodeFactory = NodeSetters.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.applySetter(composer, NodeSetters.SET_POLICY, policy)
                    RuntimeCalls.applySetter(composer, NodeSetters.SET_LOCALS, locals)
                    val keyHashSetter: KeyHashSetter = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        KeyHashes.apply(keyHash, composer, keyHash, keyHashSetter)
                    }
                    RuntimeCalls.applySetter(composer, NodeSetters.SET_MODIFIER, materialized)
                    composer.startGroup(1376426412)
                    // No key is compared for this provider, so it is built once on the first pass
                    // and kept for the life of the slot.
                    var pageCount = composer.nextSlot()
                    if (pageCount === empty) {
                        pageCount = ConstantProvider(22)
                        composer.storeSlot(pageCount)
                    }
                    val pageCountProvider = pageCount as () -> Int
                    composer.endGroup(false)
                    // The pager starts at page 0. The tab row and the pager below use this same
                    // state, and the title block also receives the remembered scope.
                    val pagerState: PageTracker = PageTrackers.remember(0, pageCountProvider, composer, 384, 3)
                    val scopeSlot = composer.nextSlot()
                    val scope: UiScope = ((if (scopeSlot === empty) ScopeHolders.rememberHolder(RuntimeCalls.createScope(composer), composer) else scopeSlot) as ScopeHolder).scope
                    TabRows.fixed(
                        pagerState.currentPage(), androidx.compose.foundation.layout.c_2.a, 0L, 0L,
                        ComposableBlocks.remember(2025999429, TabIndicatorLambda(pagerState, 2), composer), null,
                        ComposableBlocks.remember(-1717020091, PagerTabsLambda(7, pagerState, scope), composer),
                        composer, 1597488, 44
                    )
                    val pageOption: PageOption = PageOptions.DEFAULT
                    val scrollSetup = second as ScrollSetup
                    val viewModel = first as PlannerViewModel
                    // Each page's content is built from the planner view model and second's scroll
                    // setup, remembered under a fixed key.
                    PagerLayouts.horizontal(
                        pagerState, fillMax, null, null, 0.0f, null, null, false, pageOption, null,
                        ComposableBlocks.remember(-2081626501, PairContent(4, viewModel, scrollSetup), composer),
                        composer, 48
                    )
                    // This closes the column node opened by startNode above.
                    composer.endGroup(true)
                }
            }
        }
        // Unit is returned on every path, including kinds that have no branch.
        return Unit
    }
}
