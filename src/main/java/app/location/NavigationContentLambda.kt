/*
 * Builds the scaffold's main content as a column: the navigation host on top with weight 1, and
 * below it, on a fixed set of routes, a banner ad and a spacer sized to the bottom inset. The
 * current route is collected from the navigator's entry flow, and the previous route is found by
 * walking the back stack, so the banner decision follows navigation. After the column closes, a
 * flag and a view handle kept in composition slots are wrapped in refs and passed to a route
 * effect and a one-time activity effect.
 */
package app.location

import banners.BannerAds
import com.cyribex.p.barbuses.main.MainActivity
import effects.ActivityEffect
import effects.RouteEffect
import handles.ViewHandle
import helpers.KeyHashes
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import app.layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.InsetPadding
import layout.InsetsLocals
import layout.PaddingBox
import layout.PaddingConsumer
import layout.SizeModifiers
import layout.Spacers
import locals.LocalKey
import navhost.AppNavHost
import navigation.BackStackEntry
import navigation.GraphDestination
import navigation.Navigator
import node.KeyHashSetter
import node.NodeFactory
import node.NodeSetters
import runtime.EmptySlot
import runtime.LocalValues
import runtime.RuntimeCalls
import runtime.SlotValues
import runtime.UiComposer
import ui.Alignments
import ui.BaseModifier
import ui.Modifiers
import ui.UiModifier

/**
 * The main host of MainActivity's scaffold (kind 10 of the R8-merged app/location/ScreenContentLambda.kt,
 * moved out under the name the scaffold builds it by): the app's NavHost ([first], the navigator)
 * and, on the routes named below, the banner ad; [second] is the activity.
 */
class NavigationContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // EMPTY marks a slot that was never written. It is compared by identity below to detect
        // the first composition of each remembered value.
        val empty: EmptySlot = SlotValues.EMPTY
        val padding = p1 as InsetPadding
        val composer = p2 as UiComposer
        // Bits under mask 6 are 0 when the caller did not report on the padding, so the padding is
        // compared here, adding 4 if it changed and 2 if not. For example, changed 16 with an
        // unchanged padding becomes 18, and 18 and 0x13 is 18, so the block may be skipped.
        // Changed 0 becomes 2, which is not 18, so the block composes.
        val changed = (p3 as Number).toInt()
        // Inverted form of the padding skip check: compose unless the flags equal 18 under
        // 0x13 and skipping is allowed. The skip path is after the block.
        if ((if (changed and 6 == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13 != 18 || !composer.isSkipping()) {
            // An empty modifier; the banner's spacer below builds on it.
            val base: UiModifier = BaseModifier.NONE
            val fillMax: UiModifier = androidx.compose.foundation.layout.c_2.c
            // The column stacks its children from the top and aligns them to the start.
            val policy: ColumnPolicy = ColumnPolicies.remember(Arrangements.TOP, Alignments.START, composer, 0)
            // The key hash and the current locals are read before the node starts, so that they
            // can be written into it by the setters below.
            val keyHash = composer.keyHash
            val locals: LocalValues = composer.currentLocals()
            // The column fills the maximum size. `padding` is not applied here; only its
            // bottom value is used below.
            val materialized: UiModifier = Modifiers.materialize(composer, fillMax)
            val factory: NodeFactory = NodeSetters.CONSTRUCTOR
            // A node is created only while inserting. On recomposition the existing node is
            // reused, and the setters below update it.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeCalls.applySetter(composer, NodeSetters.SET_POLICY, policy)
            RuntimeCalls.applySetter(composer, NodeSetters.SET_LOCALS, locals)
            val keyHashSetter: KeyHashSetter = NodeSetters.SET_KEY_HASH
            // The key hash is written only when the node is new or its slot holds a different
            // value, so an unchanged hash causes no update.
            if (composer.inserting || composer.nextSlot() != keyHash) {
                KeyHashes.apply(keyHash, composer, keyHash, keyHashSetter)
            }
            RuntimeCalls.applySetter(composer, NodeSetters.SET_MODIFIER, materialized)
            val navigator = first as Navigator
            // The initial value is null, so until the flow emits, currentRoute is null and no
            // banner is shown.
            val current = RuntimeCalls.collectState(navigator.currentEntryFlow, null, null, composer, 48, 2).value as BackStackEntry?
            val currentRoute = current?.destination?.route
            // Previous entry: skip the current one and any navigation graphs
            val iterator = navigator.backStack.reversed().iterator()
            // The first element of the reversed stack is the current entry itself, so it is
            // dropped. An empty stack leaves nothing to drop.
            if (iterator.hasNext()) {
                iterator.next()
            }
            // Graph destinations are passed over; the previous entry is the nearest real
            // screen. On a stack with zero or one entry this is null.
            val previous = iterator.asSequence().firstOrNull { (it as BackStackEntry).destination !is GraphDestination } as BackStackEntry?
            val previousRoute = previous?.destination?.route
            // The banner is shown only on these screens
            val adUnitId: String? = if (currentRoute != "route_stops/{transportType}/{routeId}"
                && currentRoute != "route_stop_timetable/{transportType}/{routeId}/{stopId}"
                && currentRoute != "timetable_board/{stopId}"
                && (currentRoute != "route_trip/{transportType}/{routeId}/{timetableInterval}/{stopId}/{tripIndex}"
                        || previousRoute != "route_stops/{transportType}/{routeId}"
                        && previousRoute != "route_stop_timetable/{transportType}/{routeId}/{stopId}"
                        && previousRoute != "timetable_board/{stopId}")
                && currentRoute != "optimal_routes_list"
                && currentRoute != "optimal_route_details"
            ) {
                // The whole condition holds, and no banner is shown, when the current route is
                // none of the listed ones. The trip route counts only when it was reached from
                // route stops, a stop timetable or the board; for example, a trip opened after
                // optimal_route_details shows no banner.
                null
            } else {
                "AD_UNIT_ID"
            }
            val hostModifier: UiModifier = SizeModifiers.weighted(androidx.compose.foundation.layout.c_2.a, 1.0f)
            // The host's bottom padding is the inset only while a banner is shown;
            // otherwise it is 0. The banner and its spacer then sit below the host
            // content.
            val contentPadding: PaddingBox = androidx.compose.foundation.layout.a_2.c(
                0.0f, 0.0f, 0.0f, if (adUnitId != null) padding.bottom() else 0f,
                7
            )
            val consumedLocal: LocalKey = InsetsLocals.CONSUMED
            // The host is given weight 1, so it takes all the height not used by the
            // banner.
            AppNavHost.content(navigator, Modifiers.combine(hostModifier, PaddingConsumer(contentPadding, 0)), composer, 0)
            // The banner's group is opened and closed whether or not a banner is shown, which
            // keeps the slot layout the same between compositions.
            composer.startGroup(142592429)
            if (adUnitId != null) {
                BannerAds.banner(adUnitId, null, composer, 0)
                // The spacer below the banner adds the bottom inset as its height.
                Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.n(base, 0.0f, 0.0f, 0.0f, padding.bottom(), 7))
            }
            composer.endGroup(false)
            // Closes the column node. The effects below are launched outside it.
            composer.endGroup(true)
            val flagRef = Ref.BooleanRef()
            composer.startGroup(-919341732)
            var flagSlot = composer.nextSlot()
            // The flag starts false and is stored once. Later compositions read the stored
            // value into a fresh `Ref`, which the route effect receives.
            if (flagSlot === empty) {
                flagSlot = false
                composer.storeSlot(flagSlot)
            }
            val initialFlag = flagSlot as Boolean
            composer.endGroup(false)
            flagRef.element = initialFlag
            val handleRef = Ref.ObjectRef<ViewHandle?>()
            composer.startGroup(-919339397)
            var handleSlot = composer.nextSlot()
            // The handle slot starts as null and is stored once; it is read the same way
            // as the flag.
            if (handleSlot === empty) {
                composer.storeSlot(null)
                handleSlot = null
            }
            val handle = handleSlot as ViewHandle?
            composer.endGroup(false)
            handleRef.element = handle
            val activity = second as MainActivity
            // Keyed on the current-entry flow, so this effect restarts only when that flow
            // instance changes.
            RuntimeCalls.launchEffect(composer, RouteEffect(navigator, handleRef, flagRef, activity, null), navigator.currentEntryFlow)
            // Keyed on `Unit`, so it runs once for the lifetime of this composition.
            RuntimeCalls.launchEffect(composer, ActivityEffect(activity, handleRef, null), Unit)
            return Unit
        }
        // Reached only when the skip condition held.
        composer.skipGroup()
        return Unit
    }
}
